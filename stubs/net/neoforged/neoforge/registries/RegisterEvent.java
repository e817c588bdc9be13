// Stand-in for NeoForge: posted on the mod bus when the loader runs registration.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Names no registry, unlike NeoForge's.
 */
public class RegisterEvent extends Event implements IModBusEvent {
}

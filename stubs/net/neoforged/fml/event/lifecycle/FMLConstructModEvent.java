// Stand-in for NeoForge: posted on the mod bus once the mod is constructed.
package net.neoforged.fml.event.lifecycle;

import java.util.function.Consumer;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLConstructModEvent extends Event implements IModBusEvent {
    private final Consumer<Runnable> workQueue;

    /** @param workQueue takes the work that the loader runs after the event */
    public FMLConstructModEvent(Consumer<Runnable> workQueue) {
        this.workQueue = workQueue;
    }

    public void enqueueWork(Runnable work) {
        workQueue.accept(work);
    }
}

// Stand-in for NeoForge: entries that a mod declares early and that are created at registration.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    protected final String namespace;
    protected final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static DataComponents createDataComponents(ResourceKey<DataComponentType<?>> registry, String namespace) {
        return new DataComponents(namespace);
    }

    /** Attaches this register to a mod bus: its entries are created when the loader posts RegisterEvent. */
    public void register(IEventBus modBus) {
        // This stub runs every entry on each RegisterEvent and puts nothing into a registry,
        // whereas NeoForge registers the entries only for the event of their own registry.
        modBus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        private DataComponents(String namespace) {
            super(namespace);
        }

        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(
                String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
            DeferredHolder<DataComponentType<?>, DataComponentType<D>> holder =
                    new DeferredHolder<>(Identifier.fromNamespaceAndPath(namespace, name));
            entries.add(() -> holder.bind(builder.apply(DataComponentType.builder()).build()));
            return holder;
        }
    }
}

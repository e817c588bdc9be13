// Stand-in for the Minecraft client, the host of the mod: it loads the mods on the classpath as NeoForge does
// on the client, then prints the tooltip of each item given on the command line.
package net.minecraft.client.main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    private static IEventBus gameBus;

    /** Arguments: ITEM[,ENCHANTMENT=LEVEL...] for each item, --shift to hold Shift, --advanced for advanced tooltips. */
    public static void main(String[] args) {
        List<String> options = Arrays.asList(args);
        TooltipFlag flag = options.contains("--advanced") ? TooltipFlag.ADVANCED : TooltipFlag.NORMAL;
        Minecraft.getInstance().shiftDown = options.contains("--shift");
        List<ItemStack> stacks = new ArrayList<>();
        try {
            for (String arg : args) if (!arg.startsWith("--")) stacks.add(stack(arg));
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        for (ItemStack stack : stacks) {
            List<Component> tooltip = tooltip(stack, flag);
            load().post(new ItemTooltipEvent(stack, tooltip, flag));
            tooltip.forEach(line -> out.println(line.getString()));
            out.println();
        }
    }

    /** Reads ITEM[,ENCHANTMENT=LEVEL...]; an id without a namespace is in minecraft. */
    public static ItemStack stack(String spec) {
        String[] parts = spec.split(",");
        Item item = Items.BY_ID.get(Identifier.parse(parts[0]));
        if (item == null) throw new IllegalArgumentException("Unknown item: " + parts[0]);
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].split("=");
            Holder<Enchantment> enchantment = Enchantments.LOOKUP.lookupOrThrow(Registries.ENCHANTMENT)
                    .get(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(pair[0])))
                    .orElseThrow(() -> new IllegalArgumentException("Unknown enchantment: " + pair[0]));
            enchantments.upgrade(enchantment, Integer.parseInt(pair[1]));
        }
        ItemStack stack = new ItemStack(item);
        EnchantmentHelper.setEnchantments(stack, enchantments.toImmutable());
        return stack;
    }

    /** The tooltip as the game builds it, before mods change it: the name, each enchantment, and with advanced tooltips the id. */
    public static List<Component> tooltip(ItemStack stack, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(Component.literal(stack.getItem().name()));
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            lines.add(Enchantment.getFullname(enchantment, enchantments.getLevel(enchantment)));
        }
        if (flag.isAdvanced()) lines.add(Component.literal(stack.getItem().id().toString()).withStyle(ChatFormatting.DARK_GRAY));
        return lines;
    }

    /**
     * Loads the mods once and returns the game bus. The mod's classes are those beside its META-INF/neoforge.mods.toml;
     * the @Mod class is constructed with a new mod bus, the client's @EventBusSubscriber classes are registered on
     * the bus that their events belong to, then registration runs and FMLConstructModEvent is posted.
     */
    public static synchronized IEventBus load() {
        if (gameBus != null) return gameBus;
        try {
            ClassLoader loader = Main.class.getClassLoader();
            URL metadata = loader.getResource("META-INF/neoforge.mods.toml");
            Path root = Path.of(metadata.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
            IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
            IEventBus game = BusBuilder.builder().build();
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod == null) continue;
                ModList.get().add(new ModContainer(mod.value()));
                // The constructor must take exactly one IEventBus here, while NeoForge also lets a
                // mod constructor take its ModContainer or Dist.
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (listensOnModBus(type) ? modBus : game).register(type);
                }
            }
            // One RegisterEvent covers all registries here, while NeoForge posts one per registry.
            // Here it also comes before FMLConstructModEvent, which NeoForge fires during mod
            // construction, before registration.
            modBus.post(new RegisterEvent());
            List<Runnable> work = new ArrayList<>();
            modBus.post(new FMLConstructModEvent(work::add));
            work.forEach(Runnable::run);
            return gameBus = game;
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    private static boolean listensOnModBus(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                return true;
            }
        }
        return false;
    }
}

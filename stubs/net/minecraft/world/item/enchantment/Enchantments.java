// Stand-in for Minecraft: the vanilla enchantment registry of 1.21 with its English names, and the enchantment
// tags: vanilla's treasure and curse come with it, the others are read with gson from
// data/<namespace>/tags/enchantment/<path>.json on the classpath, as the game reads a mod's data.
package net.minecraft.world.item.enchantment;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.tags.TagKey;

public final class Enchantments {

    /** id; English name; max level; anvil cost; enchantable item tag; excluded enchantments or #set; flags */
    private static final String TABLE = """
            aqua_affinity;Aqua Affinity;1;4;head_armor;;
            bane_of_arthropods;Bane of Arthropods;5;2;weapon;#damage;
            binding_curse;Curse of Binding;1;8;equippable;;treasure curse
            blast_protection;Blast Protection;4;4;armor;#armor;
            breach;Breach;4;4;mace;#damage;
            channeling;Channeling;1;8;trident;riptide;
            density;Density;5;2;mace;#damage;
            depth_strider;Depth Strider;3;4;foot_armor;#boots;
            efficiency;Efficiency;5;1;mining;;
            feather_falling;Feather Falling;4;2;foot_armor;;
            fire_aspect;Fire Aspect;2;4;fire_aspect;;
            fire_protection;Fire Protection;4;2;armor;#armor;
            flame;Flame;1;4;bow;;
            fortune;Fortune;3;4;mining_loot;#mining;
            frost_walker;Frost Walker;2;4;foot_armor;#boots;treasure
            impaling;Impaling;5;4;trident;#damage;
            infinity;Infinity;1;8;bow;#bow;
            knockback;Knockback;2;2;sword;;
            looting;Looting;3;4;sword;;
            loyalty;Loyalty;3;2;trident;riptide;
            luck_of_the_sea;Luck of the Sea;3;4;fishing;;
            lure;Lure;3;4;fishing;;
            mending;Mending;1;4;durability;;treasure
            multishot;Multishot;1;4;crossbow;#crossbow;
            piercing;Piercing;4;1;crossbow;#crossbow;
            power;Power;5;1;bow;;
            projectile_protection;Projectile Protection;4;2;armor;#armor;
            protection;Protection;4;1;armor;#armor;
            punch;Punch;2;4;bow;;
            quick_charge;Quick Charge;3;2;crossbow;;
            respiration;Respiration;3;4;head_armor;;
            riptide;Riptide;3;4;trident;#riptide;
            sharpness;Sharpness;5;1;sharp_weapon;#damage;
            silk_touch;Silk Touch;1;8;mining_loot;#mining;
            smite;Smite;5;2;weapon;#damage;
            soul_speed;Soul Speed;3;8;foot_armor;;treasure
            sweeping_edge;Sweeping Edge;3;4;sword;;
            swift_sneak;Swift Sneak;3;8;leg_armor;;treasure
            thorns;Thorns;3;8;armor;;
            unbreaking;Unbreaking;3;2;durability;;
            vanishing_curse;Curse of Vanishing;1;8;vanishing;;treasure curse
            wind_burst;Wind Burst;3;4;mace;;treasure
            """;

    /** Vanilla's exclusive sets, which a row names as #set. */
    private static final Map<String, String> EXCLUSIVE_SETS = Map.of(
            "damage", "sharpness smite bane_of_arthropods impaling density breach",
            "armor", "protection blast_protection fire_protection projectile_protection",
            "boots", "depth_strider frost_walker",
            "mining", "fortune silk_touch",
            "bow", "infinity mending",
            "crossbow", "multishot piercing",
            "riptide", "loyalty channeling");

    private static final Map<ResourceKey<Enchantment>, Holder<Enchantment>> BY_KEY = new LinkedHashMap<>();
    private static final Map<TagKey<?>, Set<Identifier>> TAGS = new HashMap<>();
    /** The English names by translation key, for the Language. */
    public static final Map<String, String> NAMES = new HashMap<>();

    static {
        Set<Identifier> treasure = new HashSet<>();
        Set<Identifier> curse = new HashSet<>();
        for (String row : TABLE.split("\n")) {
            String[] column = row.split(";", -1);
            Identifier id = Identifier.parse(column[0]);
            Set<Identifier> excluded = new HashSet<>();
            for (String word : column[5].split(" ")) {
                String ids = word.startsWith("#") ? EXCLUSIVE_SETS.get(word.substring(1)) : word;
                for (String path : ids.split(" ")) if (!path.isEmpty()) excluded.add(Identifier.parse(path));
            }
            String translationKey = "enchantment.minecraft." + column[0];
            ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, id);
            BY_KEY.put(key, new Holder<>(key, new Enchantment(Component.translatable(translationKey),
                    Integer.parseInt(column[2]), Integer.parseInt(column[3]), column[4], excluded)));
            NAMES.put(translationKey, column[1]);
            if (column[6].contains("treasure")) treasure.add(id);
            if (column[6].contains("curse")) curse.add(id);
        }
        // Treasure and curse come only from the table and are never read from files here, so a
        // data file adding to them is ignored, whereas Minecraft builds these tags from data packs
        // like any other.
        TAGS.put(EnchantmentTags.TREASURE, treasure);
        TAGS.put(EnchantmentTags.CURSE, curse);
    }

    /** The vanilla registries, as the game hands them to callers through a level's registry access. */
    public static final HolderLookup.Provider LOOKUP = new HolderLookup.Provider() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<T> registry) {
            // Only the enchantment registry exists here; Minecraft's provider also gives items,
            // blocks and its other registries.
            if (!registry.equals(Registries.ENCHANTMENT)) throw new IllegalStateException("Missing registry: " + registry.identifier());
            return key -> Optional.ofNullable((Holder<T>) BY_KEY.get(key));
        }
    };

    public static synchronized boolean isInTag(TagKey<?> tag, Identifier id) {
        return TAGS.computeIfAbsent(tag, Enchantments::readTag).contains(id);
    }

    /** A tag without a file is empty; an entry naming an unknown enchantment fails. */
    private static Set<Identifier> readTag(TagKey<?> tag) {
        String path = "data/" + tag.location().getNamespace() + "/tags/enchantment/" + tag.location().getPath() + ".json";
        Set<Identifier> ids = new HashSet<>();
        // Only the first matching file on the classpath is read, and a replace field is ignored,
        // whereas Minecraft merges the tag files of all data packs.
        try (InputStream in = Enchantments.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return ids;
            // Each value must be a plain id string: a #tag entry or an object entry, both of which
            // Minecraft accepts, fails here.
            for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("values")) {
                Identifier id = Identifier.parse(entry.getAsString());
                if (!BY_KEY.containsKey(ResourceKey.create(Registries.ENCHANTMENT, id))) {
                    throw new IllegalStateException("Tag " + tag.location() + " names unknown enchantment " + id);
                }
                ids.add(id);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ids;
    }
}

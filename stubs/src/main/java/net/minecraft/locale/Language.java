// Stand-in for Minecraft 1.20.1: every assets/<ns>/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.fml.ModLoader;

public class Language {
    /**
     * Reads quoted key and value pairs with a regex, so escaped quotes and non-string values are
     * not read as the JSON parser in Minecraft reads them.
     */
    private static final Pattern ENTRY = Pattern.compile("\"([^\"]*)\"\\s*:\\s*\"([^\"]*)\"");
    private static Map<String, String> translations;

    public static synchronized String get(String key) {
        if (translations == null) {
            translations = new HashMap<>();
            try {
                for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    try (Stream<Path> namespaces = Files.list(ModLoader.path(assets))) {
                        for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                            Matcher entry = ENTRY.matcher(Files.readString(lang));
                            while (entry.find()) translations.put(entry.group(1), entry.group(2));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Can't read the lang files", e);
            }
        }
        return translations.getOrDefault(key, key);
    }
}

// Stand-in for Forge 47's loader: loads the mod on the class path and fires its events as Forge does.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static IEventBus modBus;

    /** Loads the mod once per game; later calls hand back its MOD bus. */
    public static synchronized IEventBus load(Dist dist) throws Exception {
        if (modBus != null) return modBus;
        modBus = new EventBus();
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path toml = path(loader.getResource("META-INF/mods.toml"));
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
        // Only the first modId in mods.toml is used, while Forge loads every mod listed there.
        modId.find();

        List<Class<?>> classes = new ArrayList<>();
        Path root = toml.getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId.group(1))) {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            if (!subscriber.modid().isEmpty() && !subscriber.modid().equals(modId.group(1))) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        // Vanilla content is in its registries before any mod's entries, as in Minecraft.
        Blocks.bootstrap();
        Items.bootstrap();
        // Only these four registries get a RegisterEvent, while Forge fires one for each registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        return modBus;
    }

    /** A class path resource as a path, in its folder or inside its jar. */
    public static Path path(URL url) throws Exception {
        String[] jar = url.toString().split("!/");
        return jar.length == 2 ? FileSystems.newFileSystem(Path.of(new URI(jar[0].substring("jar:".length())))).getPath("/" + jar[1]) : Path.of(url.toURI());
    }
}

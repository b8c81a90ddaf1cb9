// Stand-in for Forge's ModLauncher: defines the game's, Forge's and the mod's classes itself, each passed through Mixin.
package standin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Loader extends ClassLoader {
    private IMixinTransformer transformer;

    public Loader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (Stream.of("net.minecraft.", "com.mojang.", "net.minecraftforge.", "mod.").noneMatch(name::startsWith))
            return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                byte[] bytes = transformer().transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (ReflectiveOperationException | java.io.IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private IMixinTransformer transformer() throws ReflectiveOperationException, java.io.IOException {
        if (transformer != null) return transformer;
        MixinBootstrap.init();
        // Always the client side, where Forge picks it from the running dist.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (URL url : Collections.list(getParent().getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs != null) Stream.of(configs.split(",")).map(String::trim).forEach(Mixins::addConfiguration);
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        return transformer = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).transformer();
    }
}

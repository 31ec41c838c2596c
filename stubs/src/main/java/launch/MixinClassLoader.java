// Stands in for the mod loader: defines each class read from a directory itself, through Mixin's transformer.
package launch;

import java.net.URL;
import org.spongepowered.asm.mixin.MixinEnvironment;

public class MixinClassLoader extends ClassLoader {
    private boolean booted;

    public MixinClassLoader(ClassLoader parent) {super(parent);}

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c != null) return c;
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file") || name.startsWith("launch.")) return super.loadClass(name, resolve);
            try (var in = url.openStream()) {
                byte[] b = in.readAllBytes();
                if (!booted) boot();
                b = MixinService.transformer.transformClassBytes(name, name, b);
                return defineClass(name, b, 0, b.length);
            } catch (Exception e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private void boot() throws ReflectiveOperationException {
        booted = true;
        System.setProperty("mixin.service", "launch.MixinService");
        org.spongepowered.asm.launch.MixinBootstrap.init();
        org.spongepowered.asm.mixin.Mixins.addConfiguration("unruled_api.mixins.json");
        com.llamalad7.mixinextras.MixinExtrasBootstrap.init();
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }
}

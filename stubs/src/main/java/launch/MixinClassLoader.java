// Stands in for the mod loader.
package launch;

import java.io.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinClassLoader extends ClassLoader {
    static IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {super(parent);}

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        java.net.URL url;
        if (findLoadedClass(name) != null || name.startsWith("launch.")
            || (url = getParent().getResource(name.replace('.', '/') + ".class")) == null || !url.getProtocol().equals("file"))
            return super.loadClass(name, resolve);
        try (var in = url.openStream()) {
            if (transformer == null) boot();
            byte[] b = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, b, 0, b.length);
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static void boot() throws ReflectiveOperationException {
        System.setProperty("mixin.service", Service.class.getName());
        org.spongepowered.asm.launch.MixinBootstrap.init();
        org.spongepowered.asm.mixin.Mixins.addConfiguration("unruled_api.mixins.json");
        com.llamalad7.mixinextras.MixinExtrasBootstrap.init();
        var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    }

    // The minimal Mixin service: class bytes come from the system class loader.
    public static class Service extends MixinServiceAbstract implements IClassBytecodeProvider {
        public String getName() {return "stand-in";}
        public boolean isValid() {return true;}
        public IClassProvider getClassProvider() {return null;}
        public IClassBytecodeProvider getBytecodeProvider() {return this;}
        public ITransformerProvider getTransformerProvider() {return null;}
        public IClassTracker getClassTracker() {return null;}
        public IMixinAuditTrail getAuditTrail() {return null;}
        public Collection<String> getPlatformAgents() {return List.of();}
        public IContainerHandle getPrimaryContainer() {return new ContainerHandleVirtual(getName());}
        public InputStream getResourceAsStream(String name) {return ClassLoader.getSystemResourceAsStream(name);}
        public ClassNode getClassNode(String name) throws IOException {return getClassNode(name, true, 0);}
        public ClassNode getClassNode(String name, boolean transform) throws IOException {return getClassNode(name, transform, 0);}
        /**
         * The transform argument is ignored: ClassReader always reads the unmodified class bytes
         * through the system class loader, whereas Mixin's bytecode-provider contract asks for
         * transformers to be run first when it is true.
         */
        public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
            ClassNode node = new ClassNode();
            new ClassReader(name).accept(node, flags);
            return node;
        }
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
            super.offer(internal);
        }
    }
}

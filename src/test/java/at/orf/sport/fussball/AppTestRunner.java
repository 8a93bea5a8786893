package at.orf.sport.fussball;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import standin.StandInServer;

/**
 * Robolectric as the app's host: Retrofit and OkHttp tell Android by the VM's name, and on Android
 * Retrofit answers on the main thread, as the app's event bus needs. The name is Android's while the
 * class's tests run, and the stand-in server runs with the orf.server setting pointing at it, both from
 * before the app is created (the app reads the setting at its start). The server and this runner stay
 * outside Robolectric's class loader, so that AppDriver reaches the one server.
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * Static so AppDriver, loaded outside Robolectric's class loader, reaches the same instance.
     * It is replaced for each test class.
     */
    private static StandInServer server;

    /** The stand-in server of the test class that runs. */
    public static StandInServer server() {
        return server;
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    public void run(RunNotifier notifier) {
        String vmName = System.getProperty("java.vm.name");
        // Set before the server starts and restored in the finally block, even when tests fail.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Port 0 lets the system pick a free port; url() gives the one in use.
            server = StandInServer.start(AppDriver.defaultData(), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("orf.server", server.url());
        try {
            super.run(notifier);
        } finally {
            server.stop();
            System.clearProperty("orf.server");
            System.setProperty("java.vm.name", vmName);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // These are left to the outer class loader, so both sides share one AppTestRunner class
        // and its static server.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }
}

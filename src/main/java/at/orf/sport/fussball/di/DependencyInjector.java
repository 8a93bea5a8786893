/*
 * Contract for injecting dependencies into any object passed in.
 */
package at.orf.sport.fussball.di;

public interface DependencyInjector {
    void inject(Object object);
}

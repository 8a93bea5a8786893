package at.orf.videoplayer.di

import android.content.Context
import at.orf.videoplayer.ORFVideoPlayerLogger
import at.orf.videoplayer.core.TVthekCredentials
import at.orf.videoplayer.exception.LibraryNotInitializedException
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

// Shared Koin context from which other libraries can extract
// the current instance. Within the Koin library this context is
// represented by the "KoinApplication" object
public object VideoPlayerKoinContext {
    // The actual Koin context is the KoinApplication object
    private var koinApp: KoinApplication? = null

    /**
     * Builds an isolated KoinApplication rather than the global one. Calling again replaces it,
     * but Koin instances fetched earlier keep pointing at the old application.
     */
    public fun initialize(
        context: Context,
        logger: ORFVideoPlayerLogger,
        tvThekCredentials: TVthekCredentials? = null,
    ) {
        // The logger is registered as a single, so every consumer is injected with this exact
        // instance.
        val loggerModule = module {
            single {
                logger
            }
        }

        koinApp = koinApplication {
            modules(loggerModule, videoPlayerModule(tvThekCredentials))
            androidContext(context)
        }
    }

    /**
     * Throws LibraryNotInitializedException until initialize has run at least once.
     */
    public fun getKoin(): Koin {
        return (koinApp ?: throw LibraryNotInitializedException()).koin
    }

    /** The Koin container, as [getKoin]. */
    @get:JvmName("koin")
    public val koin: Koin
        get() = getKoin()

    /** Resolves [T] from the container. */
    public inline fun <reified T : Any> get(): T = getKoin().get()
}

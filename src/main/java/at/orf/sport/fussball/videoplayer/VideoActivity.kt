/*
 * Shows a full-screen video player whose source is chosen from intent extras. Each starter in the
 * companion puts at most one identifier extra into the intent. onCreate and onNewIntent read the
 * extras into three fields, and loadVideo turns the first field that is set into an ORFVideoSource
 * and stores it in the view model. The Compose content draws the player again whenever that
 * StateFlow changes, and draws nothing while it holds null. The system bars are hidden whenever
 * they appear, and the screen is kept on.
 */
package at.orf.sport.fussball.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.orf.videoplayer.ORFVideoPlayer
import at.orf.videoplayer.ORFVideoSource
import at.orf.videoplayer.TVthekVideoIdentifier
import at.orf.videoplayer.TVthekVideoType
import at.orf.videoplayer.config.AutoScreenOrientationConfiguration
import at.orf.videoplayer.config.FeatureConfiguration
import at.orf.videoplayer.config.ORFVideoPlayerCallback
import at.orf.videoplayer.config.UiConfiguration
import at.orf.videoplayer.core.accessibility.AccessibilityConfiguration
import at.orf.videoplayer.model.VideoPlayerUiState
import java.io.Serializable
import timber.log.Timber

/**
 * These extra keys are shared by the starters and parseExtras; if the two sides disagree on a key,
 * the lookup returns null and no source is set.
 */
const val SOPHORA_ID = "sophoraId"
const val SEGMENT_ID = "segmentId"
const val LIVESTREAM_ID = "livestreamId"

class VideoActivity : AppCompatActivity() {
    companion object {
        /**
         * Every starter does nothing when context is null, because it returns before the intent
         * is built.
         */
        fun start(context: Context?) {
            val intent = Intent(context ?: return, VideoActivity::class.java)
            context.startActivity(intent)
        }

        fun startWithSegment(context: Context?, segmentId: String? = null) {
            val intent = Intent(context ?: return, VideoActivity::class.java)
            intent.putExtra(SEGMENT_ID, segmentId)
            context.startActivity(intent)
        }

        fun startWithLivestream(context: Context?, livestreamId: Int? = null) {
            val intent = Intent(context ?: return, VideoActivity::class.java)
            // The cast picks the Serializable overload of putExtra, which accepts null;
            // parseExtras reads the value back with getSerializable and an Int check.
            intent.putExtra(LIVESTREAM_ID, livestreamId as Serializable?)
            context.startActivity(intent)
        }

        fun startWithSophora(context: Context?, sophoraId: String? = null) {
            val intent = Intent(context ?: return, VideoActivity::class.java)
            intent.putExtra(SOPHORA_ID, sophoraId)
            context.startActivity(intent)
        }

        /**
         * For the player button of the web stories (OrfOnJavaScriptInterface.openPlayerWindow):
         * its params name the ORF ON video document as the Sophora identifier "website/id".
         */
        fun startWithParams(context: Context?, params: String?) = startWithSophora(context, params)
    }

    /**
     * The view model is scoped to this activity, so it keeps its last source across configuration
     * changes.
     */
    private val viewModel by viewModels<VideoActivityViewModel>()

    /**
     * Only one of these fields drives a load: loadVideo prefers sophoraId, then segmentId, then
     * livestreamId.
     */
    private var segmentId: String? = null
    private var livestreamId: Int? = null
    private var sophoraId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // With this behavior, hidden bars come back only briefly when the user swipes from an
        // edge.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Each insets pass that reports a visible navigation or status bar hides the bars again.
        // Forwarding to onApplyWindowInsets keeps the default inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars()) || insets.isVisible(WindowInsetsCompat.Type.statusBars())) {
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            }
            ViewCompat.onApplyWindowInsets(view, insets)
        }

        setContent {
            val videoSource = viewModel.videoSource.collectAsStateWithLifecycle()

            // A null value draws nothing. Each new value runs this block again and passes the new
            // source as videoIdentifier.
            videoSource.value?.run {
                Timber.d("video source changed: $this")
                ORFVideoPlayer(
                    videoIdentifier = this,
                    autoplay = true,
                    uiConfig = UiConfiguration(
                        closeButton = true,
                        false,
                        theme = null
                    ),
                    featureConfiguration = FeatureConfiguration(
                        false,
                        supportPictureInPicture = true,
                        AutoScreenOrientationConfiguration()
                    ),
                    accessibilityConfig = AccessibilityConfiguration.Defaults,
                    callback = object : ORFVideoPlayerCallback {
                        // The player's close button ends the activity.
                        override fun onPlayerClose() {
                            finish()
                        }

                        override fun onUiStateChange(uiState: VideoPlayerUiState) {
                            // no op
                        }

                        override fun onError(throwable: Throwable) {
                            // no op
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // keep screen on during video playback
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // When start() is used, there are no extras; loadVideo still runs and then sets no source.
        parseExtras(intent?.extras)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The old ids are cleared first so they cannot beat the new intent: an earlier sophoraId
        // would otherwise win over a new segmentId. setIntent makes later getIntent calls return
        // the new intent.
        segmentId = null
        livestreamId = null
        sophoraId = null
        setIntent(intent)
        parseExtras(intent.extras)
    }

    /**
     * A null bundle leaves the fields unchanged. Otherwise getString returns null for an absent
     * key, so each missing id is cleared, and the as? cast yields null for anything other than an
     * Int.
     */
    fun parseExtras(extraBundle: Bundle?) {
        extraBundle?.let { bundle ->
            segmentId = bundle.getString(SEGMENT_ID)
            livestreamId = bundle.getSerializable(LIVESTREAM_ID) as? Int
            sophoraId = bundle.getString(SOPHORA_ID)
        }
        loadVideo()
    }

    private fun loadVideo() {
        // Example: extras with sophoraId "a" and segmentId "b" load SophoraVideoSource("a"). The
        // fields are vars, so the null checks do not smart-cast and the !! is needed.
        val videoSource = if (sophoraId != null) {
            Timber.d("Sophora id: $sophoraId")
            ORFVideoSource.SophoraVideoSource(sophoraId!!)
        } else if (segmentId != null) {
            Timber.d("Launching tvthek segment with id: $segmentId")
            ORFVideoSource.TVthekVideoSource(
                TVthekVideoIdentifier.TVthekEncryptedId(segmentId!!),
                TVthekVideoType.SEGMENT
            )
        } else if (livestreamId != null) {
            Timber.d("Launching tvthek episode with id: $livestreamId")
            livestreamId?.let {
                ORFVideoSource.TVthekVideoSource(
                    TVthekVideoIdentifier.TVthekIntId(it),
                    TVthekVideoType.LIVESTREAM(false)
                )
            }
        } else {
            Timber.d("Started Activity without identifier")
            null
        }

        // When no id is set, the view model keeps its previous value and the player goes on
        // showing the last source.
        videoSource?.let {
            Timber.d("setting video source: $videoSource")
            viewModel.setVideoSource(it)
        }
    }
}

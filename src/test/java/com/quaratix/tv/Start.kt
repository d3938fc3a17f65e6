package com.quaratix.tv

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.PortalType
import app.model.SourceConfig
import app.portal.util.PortalUtils
import beta.BetaAccessCheck
import beta.BetaAccessServer
import java.nio.file.Paths
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import xtream.XtreamServer

/**
 * Starts the program under Robolectric with the stand-ins on loopback and prints what the screen
 * shows (README: "Start"). -Dqsai.start=launcher (default) starts the launcher activity, the beta
 * gate; portals, login and load start the screens behind the gate, over two stored portals (one
 * Xtream portal on the Xtream stand-in, active, and one Stalker portal); home runs the initial load
 * and starts the home it hands off to.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        BetaAccessServer().use { beta ->
            XtreamServer(Paths.get("stubs/xtream")).use { xtream ->
                BetaAccessCheck.serverUrl = beta.url()
                PortalUtils.savePortals(context, arrayListOf(
                    SourceConfig("demo", "Demo Xtream", PortalType.API, xtream.baseUrl(), "demo", "demo-pass", "", true),
                    SourceConfig("box", "Demo Stalker", PortalType.STALKER, "http://127.0.0.1:9/c", "", "", "00:1A:79:00:00:01", false),
                ))
                PortalUtils.setActivePortalId(context, "demo")
                val intent = when (System.getProperty("qsai.start", "launcher")) {
                    "portals" -> Intent(context, com.quaratix.tv.login.PortalActivity::class.java)
                    "login" -> Intent(context, com.quaratix.tv.login.LoginActivity::class.java)
                    "load" -> Intent(context, com.quaratix.tv.login.LiveTvInitialLoadActivity::class.java)
                    // The home as the program reaches it: the initial load's hand-off to MainActivity.
                    "home" -> MainActivityTest.handOff(rule)
                    else -> context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                }
                ActivityScenario.launch<android.app.Activity>(intent).use { scenario ->
                    scenario.onActivity { it.findViewById<android.view.View>(android.R.id.content)?.viewTreeObserver?.dispatchOnDraw() }
                    repeat(30) {
                        ShadowLooper.idleMainLooper()
                        Thread.sleep(50)
                    }
                    scenario.onActivity { println("Started ${it.javaClass.name}") }
                    rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { root ->
                        fun print(node: androidx.compose.ui.semantics.SemanticsNode) {
                            node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  | $it") }
                            node.children.forEach { print(it) }
                        }
                        print(root)
                    }
                }
            }
        }
    }
}

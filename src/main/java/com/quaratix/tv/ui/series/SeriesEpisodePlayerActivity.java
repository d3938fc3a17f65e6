/*
 * Plays one series episode in a view built in code: a PlayerView with controls, a progress spinner
 * and a message text, stacked in a FrameLayout. onCreate turns the intent extras into an Episode,
 * filling defaults for missing or blank values. It then launches a SuspendTask on a main-thread
 * coroutine scope to do the loading. onStop pauses the player, and onDestroy cancels the scope and
 * releases the player.
 */
package com.quaratix.tv.ui.series;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.background.tasks.SuspendTask;
import app.catalog2.Episode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SeriesEpisodePlayerActivity extends Activity {
    public ExoPlayer player;
    public FrameLayout root;
    public PlayerView playerView;
    public ProgressBar loading;
    public TextView message;
    // Main-thread scope, cancelled in onDestroy
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.root = new FrameLayout(this);
        PlayerView view = new PlayerView(this, null);
        view.setUseController(true);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.playerView = view;
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
        this.loading = progressBar;
        TextView textView = new TextView(this);
        textView.setTextColor(-1);
        textView.setTextSize(18.0f);
        textView.setGravity(17);
        textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
        this.message = textView;
        // Children are added in this order, so the spinner and the message draw on top of the
        // video.
        this.root.addView(this.playerView);
        this.root.addView(this.loading);
        this.root.addView(this.message);
        setContentView(this.root);
        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("extra_episode_id");
        // A missing episode id becomes an empty string.
        String episodeId = stringExtra == null ? "" : stringExtra;
        String title = intent.getStringExtra("extra_title");
        if (title == null) {
            title = "";
        }
        // A missing or blank title falls back to "Episode". Season and episode numbers each
        // default to 1.
        if (StringsKt.isBlank(title)) {
            title = "Episode";
        }
        int seasonNumber = intent.getIntExtra("extra_season_number", 1);
        int episodeNumber = intent.getIntExtra("extra_episode_number", 1);
        String containerExtension = intent.getStringExtra("extra_container_extension");
        if (containerExtension == null) {
            containerExtension = "";
        }
        // A blank or missing container extension defaults to mp4.
        if (StringsKt.isBlank(containerExtension)) {
            containerExtension = "mp4";
        }
        String streamUrl = intent.getStringExtra("extra_stream_url");
        // The stream URL and the playback command are both trimmed, and a blank result becomes
        // null, so "  " counts the same as no extra.
        if (streamUrl != null) {
            streamUrl = StringsKt.trim((CharSequence) streamUrl).toString();
            if (StringsKt.isBlank(streamUrl)) {
                streamUrl = null;
            }
        }
        String playbackCommand = intent.getStringExtra("extra_playback_command");
        if (playbackCommand != null) {
            playbackCommand = StringsKt.trim((CharSequence) playbackCommand).toString();
            if (StringsKt.isBlank(playbackCommand)) {
                playbackCommand = null;
            }
        }
        Episode episode = new Episode(episodeId, title, seasonNumber, episodeNumber, containerExtension, streamUrl, playbackCommand, null, null, null, 3968);
        // The spinner is shown and the message cleared before the task starts.
        this.loading.setVisibility(0);
        this.message.setText("");
        // The task gets the activity and the episode, and runs on the activity's own scope, which
        // onDestroy cancels.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, episode, null, 21));
    }

    @Override
    public final void onDestroy() {
        // Cancelling the scope before releasing the player stops the loading task first.
        CoroutineScopeKt.cancel(this.scope, null);
        // The player is released with the activity, and the field is nulled so nothing uses it
        // after that.
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        this.player = null;
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Paused while hidden; the player stays, so the episode goes on from here when the user
        // returns.
        ExoPlayer exoPlayer = this.player;
        // Null until a player has been set, for example when the activity stops before the task
        // creates one.
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }
}

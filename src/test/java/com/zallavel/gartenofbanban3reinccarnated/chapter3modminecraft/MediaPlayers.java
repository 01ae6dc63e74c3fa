/*
 * Records every player Robolectric creates and gives each data source empty media info, so setting
 * a source does not fail. A test makes one before opening a screen and then looks players up by
 * raw resource.
 */
package com.zallavel.gartenofbanban3reinccarnated.chapter3modminecraft;

import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Plays the device's part for sounds: every media file is known, and each player made is kept. */
class MediaPlayers {
    private final List<ShadowMediaPlayer> created = new ArrayList<>();

    MediaPlayers() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Both setters are static, so each new instance replaces the previous one's provider and
        // listener.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
    }

    /** The last player made for the raw resource. */
    ShadowMediaPlayer created(Context context, int rawId) {
        DataSource source = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + rawId);
        // Searched from the end, so a sound made twice yields its latest player; fail throws, so
        // the null return is never reached.
        for (int i = created.size() - 1; i >= 0; i--) {
            if (source.equals(created.get(i).getDataSource())) {
                return created.get(i);
            }
        }
        fail("no player for " + source);
        return null;
    }
}

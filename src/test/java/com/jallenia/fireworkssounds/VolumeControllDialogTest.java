/*
 * Robolectric tests for a dialog whose seek bar mirrors and sets the music stream volume. Each
 * test gets a fresh activity, music volume 4 and a shown dialog.
 */
package com.jallenia.fireworkssounds;

import static android.media.AudioManager.STREAM_MUSIC;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.media.AudioManager;
import android.view.KeyEvent;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class VolumeControllDialogTest {
    AudioManager audio;
    VolumeControllDialog dialog;

    @Before
    public void open() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        audio = activity.getSystemService(AudioManager.class);
        // Set before the dialog is built, so the bar's expected starting position of 4 comes from
        // here.
        audio.setStreamVolume(STREAM_MUSIC, 4, 0);
        dialog = new VolumeControllDialog(activity);
        dialog.show();
    }

    @Test
    public void seekBarShowsAndSetsVolume() {
        assertEquals(15, dialog.seekBar.getMax());
        assertEquals(4, dialog.seekBar.getProgress());
        dialog.seekBar.setProgress(9);
        assertEquals(9, audio.getStreamVolume(STREAM_MUSIC));
    }

    @Test
    public void onlyVolumeKeysMoveSeekBar() {
        // Changed behind the dialog's back, so a resync shows up as a jump away from 4.
        audio.setStreamVolume(STREAM_MUSIC, 7, 0);
        dialog.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_A));
        assertEquals(4, dialog.seekBar.getProgress());
        dialog.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_VOLUME_DOWN));
        // Expects 7 lowered by one step, so a volume key re-reads the stream while other keys
        // leave the bar alone.
        assertEquals(6, dialog.seekBar.getProgress());
    }

    @Test
    public void doneCloses() {
        dialog.findViewById(R.id.done).performClick();
        assertFalse(dialog.isShowing());
    }
}

/*
 * Lets the user set the music stream volume with a slider. The constructor sizes the slider to the
 * stream's maximum and sets it to the current volume, and each progress change is written back to
 * the audio service. Volume keys move the slider, and so the stream, while the done button closes
 * the dialog.
 */
package com.jallenia.fireworkssounds;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

public class VolumeControllDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener{

    SeekBar seekBar;
    AudioManager mAudioManager;

    public VolumeControllDialog(Context context) {
        super(context);

        // Setting for volume buttons
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.volume_dialog);
        setTitle(R.string.volume_controll);
        seekBar = findViewById(R.id.volume_controll_button);
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Set max value for user
        seekBar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

        // Set the current volume
        seekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        seekBar.setOnSeekBarChangeListener(this);

        findViewById(R.id.done).setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int index = seekBar.getProgress();
        // Flag 0 sets the volume without showing the system volume panel.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For when user uses buttons
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            // Resyncing first catches volume changes made elsewhere. The step then triggers
            // onProgressChanged, which applies it, so a volume of 5 becomes 6 on key up.
            seekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            seekBar.incrementProgressBy(keyCode == KeyEvent.KEYCODE_VOLUME_UP ? 1 : -1);
            // Consuming the key stops the system from changing the volume a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

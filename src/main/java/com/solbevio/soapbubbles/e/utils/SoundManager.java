/*
 * Plays short sounds from a SoundPool under caller-chosen indexes and loops one background track
 * with a MediaPlayer, all through one lazily created instance. An index must be registered with
 * addSound before play or playLooped uses it.
 */
package com.solbevio.soapbubbles.e.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.solbevio.soapbubbles.e.R;

import java.util.HashMap;

public class SoundManager {
	

	   private SoundPool m_SoundPool;
	   private HashMap m_SoundPoolMap;
	   private AudioManager  m_AudioManager;
	   private Context m_Context;
	   private static SoundManager s_instance;
	   private MediaPlayer bPlayer;
	   public void Init( Context _context )
	   {
	      // At most four pool sounds play at once, on the music stream.
	      m_SoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	      m_SoundPoolMap = new HashMap();
	      m_AudioManager = (AudioManager)_context.getSystemService(Context.AUDIO_SERVICE);
	      m_Context = _context;
	   }
	  
	   public void BGM_START(Context context) {
		   if (bPlayer == null) {
			   // The null check stops repeated starts from opening a second player, and BGM_STOP
			   // clears it so the track can start again.
			   bPlayer = MediaPlayer.create(context, R.raw.bgm);
			   bPlayer.setLooping(true);
			   bPlayer.start();
		   }
	   }
	   public void BGM_STOP() {
		   if (bPlayer != null) {
			   bPlayer.release();
			   bPlayer = null;
		   }
	   }
	   public void addSound(int _index, int _soundID)
	   {
	      int id = m_SoundPool.load(m_Context, _soundID, 1);
	      // Maps the caller's index to the pool's sound id; reusing an index replaces the earlier
	      // id.
	      m_SoundPoolMap.put(_index, id);
	   }
	   
	   public void play(int _index)
	   {
	      float streamVolume = m_AudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	      // Turns the current level into a 0 to 1 fraction for both channels, e.g. level 6 of max
	      // 15 gives 0.4.
	      streamVolume = streamVolume / m_AudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	      m_SoundPool.play((Integer) m_SoundPoolMap.get(_index), streamVolume, streamVolume, 1, 0, 1f);
	   }
	   
	   public void playLooped(int _index)
	   {
	      float streamVolume = m_AudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	      streamVolume = streamVolume / m_AudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	      // A loop count of -1 repeats the sound until it is stopped.
	      m_SoundPool.play((Integer) m_SoundPoolMap.get(_index), streamVolume, streamVolume, 1, -1, 1f);
	   }
    
   public SoundManager(Context context){
		Init(context);
   }

   public static SoundManager getInstance(Context context) {
		// Only the context from the first call is kept; later contexts are ignored.
		if (s_instance == null)
			s_instance = new SoundManager(context);
		return s_instance;
   }
}

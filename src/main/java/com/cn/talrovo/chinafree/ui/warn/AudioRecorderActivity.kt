package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.databinding.ActivityAudioRecorderBinding
import java.io.File
import java.io.RandomAccessFile

/**
 * Records a WAV file (16 kHz, mono, 16 bit) at the path given to [start]. The record button starts and stops,
 * play listens to the recording, restart drops it. Leaving the screen after a recording answers RESULT_OK to
 * the request code given; the caller reads the file at its own path.
 */
class AudioRecorderActivity : AppCompatActivity() {

    companion object {
        private const val RATE = 16000

        fun start(filePath: String, requestCode: Int, activity: Activity) {
            activity.startActivityForResult(Intent(activity, AudioRecorderActivity::class.java).putExtra("filePath", filePath), requestCode)
        }
    }

    private lateinit var binding: ActivityAudioRecorderBinding
    private lateinit var file: File
    private var recorder: AudioRecord? = null
    private var writer: Thread? = null
    private var player: MediaPlayer? = null
    private var seconds = 0
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            seconds++
            showTime()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioRecorderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        file = File(intent.getStringExtra("filePath") ?: "${cacheDir.path}/${System.currentTimeMillis()}.wav")
        binding.status.text = "点击开始录音"
        showTime()
        binding.record.setOnClickListener { if (recorder == null) startRecording() else stopRecording() }
        binding.play.setOnClickListener { play() }
        binding.restart.setOnClickListener { restart() }
    }

    private fun showTime() {
        binding.timer.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    private fun startRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1)
            return
        }
        stopPlaying()
        val size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT).coerceAtLeast(2048)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            binding.status.text = "录音不可用"
            return
        }
        recorder = record
        file.parentFile?.mkdirs()
        val out = RandomAccessFile(file, "rw")
        out.setLength(0)
        out.write(ByteArray(44))
        record.startRecording()
        writer = Thread {
            val buffer = ByteArray(size)
            while (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val n = record.read(buffer, 0, size)
                if (n > 0) out.write(buffer, 0, n)
            }
            writeHeader(out)
            out.close()
        }.apply { start() }
        seconds = 0
        showTime()
        handler.postDelayed(tick, 1000)
        binding.status.text = "录音中"
    }

    private fun stopRecording() {
        val record = recorder ?: return
        recorder = null
        handler.removeCallbacks(tick)
        record.stop()
        writer?.join()
        writer = null
        record.release()
        binding.status.text = "录音完成"
        setResult(Activity.RESULT_OK)
    }

    /** The 44-byte RIFF header of the PCM data written after it. */
    private fun writeHeader(out: RandomAccessFile) {
        val data = (out.length() - 44).toInt()
        fun int(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())
        fun short(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())
        out.seek(0)
        out.write("RIFF".toByteArray() + int(36 + data) + "WAVEfmt ".toByteArray() + int(16) + short(1) + short(1) +
                int(RATE) + int(RATE * 2) + short(2) + short(16) + "data".toByteArray() + int(data))
    }

    private fun play() {
        if (recorder != null || !file.exists()) return
        stopPlaying()
        player = MediaPlayer().apply {
            setDataSource(file.path)
            setOnCompletionListener { stopPlaying() }
            prepare()
            start()
        }
        binding.status.text = "播放中"
    }

    private fun stopPlaying() {
        player?.release()
        player = null
        if (recorder == null && file.exists()) binding.status.text = "录音完成"
    }

    private fun restart() {
        stopRecording()
        stopPlaying()
        file.delete()
        seconds = 0
        showTime()
        binding.status.text = "点击开始录音"
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onDestroy() {
        stopRecording()
        stopPlaying()
        super.onDestroy()
    }
}

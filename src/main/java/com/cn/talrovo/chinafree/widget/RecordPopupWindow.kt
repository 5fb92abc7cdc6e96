package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.PopPlayLayoutBinding
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView

/**
 * Plays recordings (an incident's call recording, a record's audio): name, play/pause, previous/next in the list,
 * elapsed and total time, and a bar that seeks. [autoPlay]: start as soon as the popup shows.
 */
class RecordPopupWindow(context: Context, private val autoPlay: Boolean) : CenterPopupView(context) {

    private var records: List<RecordData> = emptyList()
    private var index = 0
    private var player: MediaPlayer? = null
    private var binding: PopPlayLayoutBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            val p = player ?: return
            binding?.progressBar?.progress = p.currentPosition
            binding?.tvCurrent?.text = format(p.currentPosition)
            handler.postDelayed(this, 500)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_play_layout

    /** The recordings and the one to start with. */
    fun initData(list: MutableList<RecordData>, position: Int) {
        records = list
        index = position.coerceIn(0, maxOf(0, list.size - 1))
    }

    override fun onCreate() {
        super.onCreate()
        val b = PopPlayLayoutBinding.bind(popupImplView)
        binding = b
        b.ivClose.setOnClickListener { dismiss() }
        b.ivPlay.setOnClickListener {
            val p = player
            if (p == null) play() else if (p.isPlaying) p.pause() else p.start()
        }
        b.ivPrevious.setOnClickListener { if (index > 0) { index--; play() } }
        b.ivNext.setOnClickListener { if (index < records.size - 1) { index++; play() } }
        b.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) player?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        b.tvName.text = records.getOrNull(index)?.name ?: ""
        if (autoPlay) play()
    }

    private fun play() {
        val record = records.getOrNull(index) ?: return
        release()
        binding?.tvName?.text = record.name
        player = MediaPlayer().apply {
            setOnPreparedListener {
                binding?.progressBar?.max = it.duration
                binding?.tvLength?.text = format(it.duration)
                it.start()
                handler.post(tick)
            }
            setOnCompletionListener { handler.removeCallbacks(tick) }
            setOnErrorListener { _, _, _ ->
                EasyToast.DEFAULT.show("录音播放失败")
                true
            }
            try {
                setDataSource(record.path)
                prepareAsync()
            } catch (e: Exception) {
                EasyToast.DEFAULT.show("录音播放失败")
            }
        }
    }

    private fun release() {
        handler.removeCallbacks(tick)
        player?.release()
        player = null
    }

    override fun onDismiss() {
        super.onDismiss()
        release()
    }

    private fun format(ms: Int): String = String.format("%02d:%02d", ms / 60000, ms / 1000 % 60)
}

/*
 * Shows a centered press-and-hold voice popup that sends microphone audio to a speech recognizer
 * and posts the recognized text on the RxBus as a SoundTextAudio event. Pressing the record button
 * starts the recognizer and a pulsing animation, a one-second timer shows the elapsed seconds and
 * ends the recording at 120 seconds, and releasing the button stops it. isStop is true when no
 * recording is running and blocks a second press. isCanceled is set by sliding up, by a recording
 * under one second or by an interrupted gesture, and keeps the recognized text from being posted.
 * stopRecord also dismisses the popup, and onDismiss stops the recognizer and releases the client.
 */
package com.galsafen.imlibrary.widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.idst.util.NlsClient
import com.alibaba.idst.util.SpeechRecognizerWithRecorder
import com.alibaba.idst.util.SpeechRecognizerWithRecorderCallback
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.R
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.event.SoundTextAudio
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AudioPopupWindow(context: Context) : CenterPopupView(context) {
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Wall-clock milliseconds at ACTION_DOWN, the base for both the live counter and the final
     * length.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    /**
     * Recording length in whole seconds. A value below 1 makes stopRecord treat the recording as
     * too short or canceled.
     */
    private var mTime: Int = 0
    /**
     * Touch y at ACTION_DOWN, in the button's own coordinates, compared against later moves to
     * detect an upward slide.
     */
    private var downY: Float = 0.toFloat()
    /**
     * Read on the main thread before a recognized result is posted, so setting it after recording
     * has started still drops that result.
     */
    private var isCanceled: Boolean = false
    private var mScaleBigAnimation: ScaleAnimation? = null
    private var mScaleLittleAnimation: ScaleAnimation? = null
    private var speechRecognizer: SpeechRecognizerWithRecorder? = null
    private var isStop: Boolean = true
    private val client: NlsClient = NlsClient()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_audio_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.iv_chat_record).setOnTouchListener(voiceTouch)
        // Ticks every second for the popup's lifetime but only acts while a recording runs. The
        // subscription is held in mCompositeDisposable, so stopRecord and ACTION_CANCEL end it.
        mCompositeDisposable.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!isStop) {
                        // Integer division truncates: 120999 ms since the press gives 120, which
                        // is above 119 and stops the recording. 119999 ms gives 119 and it
                        // continues.
                        val toInt = ((System.currentTimeMillis() - mStartTime) / 1000).toInt()
                        findViewById<TextView>(R.id.tv_sound_length).text = "$toInt \""
                        if (toInt > 119) {
                            isStop = true
                            mTime = toInt
                            stopRecord()
                            EasyToast.DEFAULT.show("时间过长")
                        }
                    }
                }
        )
    }

    private val voiceTouch = View.OnTouchListener { v, event ->
        if (event == null) {
            return@OnTouchListener false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false while a recording is active means this press is not consumed, so
                // the view receives none of its later move or up events.
                if (!isStop) {
                    return@OnTouchListener false
                }
                isStop = false
                downY = event.y
                findViewById<ImageView>(R.id.iv_chat_record).setImageResource(R.mipmap.icon_record_pressed)
                findViewById<TextView>(R.id.tv_sound_notice).text = "向上滑动取消发送"
                mStartTime = System.currentTimeMillis()
                findViewById<ImageView>(R.id.iv_sound_left).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_sound_length).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_sound_right).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_sound_length).text = "0 \""
                initScaleAnim()
                // Each end listener restarts the grow animation, which makes the button pulse in a
                // loop. The null check lets the loop end once stopRecord or ACTION_CANCEL clears
                // the fields.
                mScaleBigAnimation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        if (mScaleBigAnimation != null) {
                            findViewById<ImageView>(R.id.iv_chat_record).startAnimation(mScaleBigAnimation)
                        }
                    }
                })
                mScaleLittleAnimation?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        if (mScaleBigAnimation != null) {
                            findViewById<ImageView>(R.id.iv_chat_record).startAnimation(mScaleBigAnimation)
                        }
                    }
                })
                if (mScaleBigAnimation != null) {
                    findViewById<ImageView>(R.id.iv_chat_record).startAnimation(mScaleBigAnimation)
                }
                // The recognizer starts only after the UI and timer base are set, so the first
                // timer tick already has a valid mStartTime.
                startRecord()
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                //上滑取消发送
                if (downY - y > 100) {
                    isCanceled = true
                    findViewById<TextView>(R.id.tv_sound_notice).text = "松开手指可取消录音"
                    findViewById<ImageView>(R.id.iv_chat_record).setImageResource(R.mipmap.icon_record)
                }
                //重置
                if (downY - y < 20) {
                    isCanceled = false
                    findViewById<ImageView>(R.id.iv_chat_record).setImageResource(R.mipmap.icon_record_pressed)
                    findViewById<TextView>(R.id.tv_sound_notice).text = "向上滑动取消发送"
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!isStop) {
                    mEndTime = System.currentTimeMillis()
                    // Truncated to whole seconds: a 1800 ms hold gives 1 and is kept, while a 900
                    // ms hold gives 0 and stopRecord reports it as too short.
                    val msec = mEndTime - mStartTime
                    mTime = (msec / 1000).toInt()
                    stopRecord()
                    findViewById<ImageView>(R.id.iv_chat_record).visibility = View.VISIBLE
                    // stopRecord has already run by this point. This branch only zeroes mTime and
                    // sets the "cancel" tag, which the stopRecord call below reads to show the
                    // cancel toast and then clears.
                    if (isCanceled) {
                        deleteSoundFileUnSend()
                        findViewById<TextView>(R.id.tv_sound_length).text = "0\""
                        findViewById<TextView>(R.id.tv_sound_notice).text = "录音取消"
                        findViewById<TextView>(R.id.tv_sound_notice).tag = "cancel"
                    } else {
                        findViewById<ImageView>(R.id.iv_chat_record).setImageResource(R.mipmap.icon_record)
                    }
                } else {
                    findViewById<TextView>(R.id.tv_sound_length).text = "0"
                    findViewById<ImageView>(R.id.iv_chat_record).setImageResource(R.mipmap.icon_record)
                    findViewById<TextView>(R.id.tv_sound_notice).text = "重新录音"
                }
                // Runs for every release. After a cancel it sees mTime 0 and the tag, and
                // otherwise it repeats the success path with the same mTime.
                stopRecord()
            }
            MotionEvent.ACTION_CANCEL -> {
                //手势被打断，复位界面并停止识别
                mCompositeDisposable.dispose()
                findViewById<ImageView>(R.id.iv_sound_left).visibility = View.GONE
                findViewById<TextView>(R.id.tv_sound_length).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_sound_right).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_chat_record).setImageResource(R.mipmap.icon_record)
                findViewById<ImageView>(R.id.iv_chat_record).clearAnimation()
                findViewById<TextView>(R.id.tv_sound_notice).text = "按住说话"
                // Setting isCanceled here means a result that arrives after the interruption is
                // not posted. Nulling the animations ends the pulse loop.
                isCanceled = true
                mScaleBigAnimation = null
                mScaleLittleAnimation = null
                speechRecognizer?.stop()
            }
        }
        true
    }

    /**
     * Ends the current recording and closes the popup. Callers must set mTime first, because it
     * decides whether the recording counts as successful.
     */
    fun stopRecord() {
        findViewById<ImageView>(R.id.iv_chat_record).clearAnimation()
        mScaleLittleAnimation = null
        mScaleBigAnimation = null
        // Recordings under one second are treated like cancellations, so isCanceled also
        // suppresses their recognized text. The tag separates a user cancel from a too-short hold
        // for the toast text.
        if (mTime < 1) {
            deleteSoundFileUnSend()
            isCanceled = true
            if ("cancel".equals(findViewById<TextView>(R.id.tv_sound_notice).tag)) {
                EasyToast.DEFAULT.show("本次音频转文字取消")
                findViewById<TextView>(R.id.tv_sound_notice).tag = ""
            } else {
                EasyToast.DEFAULT.show("录音时间太短，长按开始录音")
            }
        } else {
            findViewById<TextView>(R.id.tv_sound_notice).text = "录音成功"
            findViewById<TextView>(R.id.tv_sound_length).text = mTime.toString() + "'"
        }
        // A disposed CompositeDisposable also disposes anything added to it later, so the tick
        // subscription stays stopped from here on.
        mCompositeDisposable.dispose()
        dismiss()
        speechRecognizer?.stop()
    }

    /**
     * Only resets mTime to 0, which is what sends the next stopRecord call down the
     * too-short/cancel branch.
     */
    internal fun deleteSoundFileUnSend() {
        //重置录音时长
        mTime = 0
    }

    internal fun initScaleAnim() {
        // Grows the button from 1.0 to 1.3 around its center over 700 ms. New instances are built
        // on every press because stopRecord and ACTION_CANCEL null the fields.
        mScaleBigAnimation = ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        mScaleBigAnimation?.let {
            it.duration = 700
        }
        mScaleLittleAnimation = ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        mScaleLittleAnimation?.let {
            it.duration = 700
        }
    }

    /**
     * Builds a new recognizer on each press from the shared client, configures it, and starts it.
     * The token and app key are read from shared preferences on every call.
     */
    fun startRecord() {
        speechRecognizer = client.createRecognizerWithRecorder(object : SpeechRecognizerWithRecorderCallback {
            override fun onRecognizedStarted(p0: String?, p1: Int) {
            }

            override fun onRecognizedCompleted(
                    result: String?,
                    status: Int) {
                if (null != result) {
                    EasyLog.DEFAULT.e("onRecognizedCompleted $result")
                    // Only non-empty JSON replies are parsed, and the text is taken from
                    // payload.result. A reply without a payload is ignored.
                    result.length.takeIf { it > 0 }?.let { len ->
                        val resultJson = JSONObject(result)
                        if (resultJson.has("payload")) {
                            val payload: JSONObject = resultJson.getJSONObject("payload")
                            val text = payload.getString("result")
                            text.length.takeIf { it > 0 }?.let {
                                // Hands the text to the main thread so the isCanceled check and
                                // the RxBus post run there, in the same place the touch handlers
                                // set the flag.
                                Single.create<String> {
                                    it.onSuccess(text)
                                }.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe { r ->
                                            if (!isCanceled) RxBus.post(SoundTextAudio(r))
                                        }
                            }
                        }
                    }
                }
            }

            // Failures are only shown as a toast and logged. Nothing is posted and the popup state
            // is left unchanged.
            override fun onTaskFailed(result: String?, status: Int) {
                EasyToast.DEFAULT.show("语音转文字失败：$result")
                EasyLog.DEFAULT.e("OnTaskFailed $result 错误码：$status")
            }


            override fun onChannelClosed(p0: String?, p1: Int) {
            }

            override fun onRecognizedResultChanged(
                    result: String?,
                    status: Int) {
                EasyLog.DEFAULT.e("onRecognizedResultChanged $result")
            }

            override fun onVoiceVolume(volume: Int) {

            }

            override fun onVoiceData(p0: ByteArray?, p1: Int) {
            }
        })
        speechRecognizer?.setToken(EasySharedPreferences.getSPValue("token", ""))
        speechRecognizer?.setAppkey(EasySharedPreferences.getSPValue("TTS_APPKEY", ""))
        speechRecognizer?.enableInverseTextNormalization(true)
        speechRecognizer?.enablePunctuationPrediction(false)
        // With intermediate results off, only onRecognizedCompleted carries text that gets posted.
        // onRecognizedResultChanged just logs.
        speechRecognizer?.enableIntermediateResult(false)
        speechRecognizer?.start()
    }

    /**
     * Called when the popup closes, including through the dismiss call in stopRecord.
     */
    override fun onDismiss() {
        super.onDismiss()
        speechRecognizer?.stop()
        // The client is created once with the popup and released here, so its lifetime ends with
        // this popup's dismissal.
        client.release()
    }
}

package com.jakewharton.rxbinding3.widget

import android.widget.SeekBar
import app.notify.Observer2
import app.notify.SeekBarChangeEvent
import app.notify.SeekBarProgressChangeEvent
import app.notify.SeekBarStartTrackingEvent
import app.notify.SeekBarStopTrackingEvent
import app.notify.checkMainThread
import io.reactivex.android.MainThreadDisposable

internal class o0O0ooO(private val view: SeekBar) :
    com.jakewharton.rxbinding3.OooO00o<SeekBarChangeEvent>() {

  override fun OooO0Oo(observer: Observer2<in SeekBarChangeEvent>) {
    if (!checkMainThread(observer)) {
      return
    }
    val listener = OooO00o(view, observer)
    view.setOnSeekBarChangeListener(listener)
    observer.onSubscribe(listener)
  }

  override fun OooO0O0(): SeekBarProgressChangeEvent {
    return SeekBarProgressChangeEvent(view, view.progress, false)
  }

  internal class OooO00o(
    private val view: SeekBar,
    private val observer: Observer2<in SeekBarChangeEvent>
  ) : MainThreadDisposable(), SeekBar.OnSeekBarChangeListener {

    override fun onDispose() {
      view.setOnSeekBarChangeListener(null)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      if (!isDisposed) {
        observer.onNext(SeekBarProgressChangeEvent(seekBar, progress, fromUser))
      }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
      if (!isDisposed) {
        observer.onNext(SeekBarStartTrackingEvent(seekBar))
      }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
      if (!isDisposed) {
        observer.onNext(SeekBarStopTrackingEvent(seekBar))
      }
    }
  }
}

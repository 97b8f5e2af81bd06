package com.jakewharton.rxbinding3.widget

import android.widget.SeekBar
import com.jakewharton.rxbinding3.internal.checkMainThread
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class o0O0ooO(private val view: SeekBar) :
    com.jakewharton.rxbinding3.InitialValueObservable<SeekBarChangeEvent>() {

  override fun subscribeListener(observer: Observer<in SeekBarChangeEvent>) {
    if (!checkMainThread(observer)) {
      return
    }
    val listener = OooO00o(view, observer)
    view.setOnSeekBarChangeListener(listener)
    observer.onSubscribe(listener)
  }

  override val initialValue: SeekBarProgressChangeEvent get() {
    return SeekBarProgressChangeEvent(view, view.progress, false)
  }

  internal class OooO00o(
    private val view: SeekBar,
    private val observer: Observer<in SeekBarChangeEvent>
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
        observer.onNext(SeekBarStartChangeEvent(seekBar))
      }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
      if (!isDisposed) {
        observer.onNext(SeekBarStopChangeEvent(seekBar))
      }
    }
  }
}

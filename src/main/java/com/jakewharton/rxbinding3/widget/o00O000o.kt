package com.jakewharton.rxbinding3.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class o00O000o(private val view: TextView) :
        com.jakewharton.rxbinding3.InitialValueObservable<TextViewBeforeTextChangeEvent>() {

    override fun subscribeListener(observer: Observer<in TextViewBeforeTextChangeEvent>) {
        val listener = OooO00o(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: TextViewBeforeTextChangeEvent get() {
        return TextViewBeforeTextChangeEvent(view, view.text, 0, 0, 0)
    }

    internal class OooO00o(
            private val view: TextView,
            private val observer: Observer<in TextViewBeforeTextChangeEvent>
    ) : MainThreadDisposable(), TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (!isDisposed) {
                observer.onNext(TextViewBeforeTextChangeEvent(view, s, start, count, after))
            }
        }

        public override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
          //not used
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //not used
        }
    }
}

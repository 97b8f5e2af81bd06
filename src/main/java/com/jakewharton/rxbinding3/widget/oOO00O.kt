package com.jakewharton.rxbinding3.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class oOO00O(private val view: TextView) :
        com.jakewharton.rxbinding3.InitialValueObservable<TextViewTextChangeEvent>() {

    override fun subscribeListener(observer: Observer<in TextViewTextChangeEvent>) {
        val listener = OooO00o(view, observer)
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override val initialValue: TextViewTextChangeEvent get() {
        return TextViewTextChangeEvent(view, view.text, 0, 0, 0)
    }

    internal class OooO00o(
            private val view: TextView,
            private val observer: Observer<in TextViewTextChangeEvent>
    ) : MainThreadDisposable(), TextWatcher {
        public override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!isDisposed) {
                observer.onNext(TextViewTextChangeEvent(view, s, start, before, count))
            }
        }

        override fun afterTextChanged(editable: Editable) {
          //not used
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
          //not used
        }
    }
}

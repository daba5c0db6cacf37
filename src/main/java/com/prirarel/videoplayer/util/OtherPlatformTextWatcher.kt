package com.prirarel.videoplayer.util

import android.text.Editable
import android.text.TextWatcher
import kotlin.jvm.internal.Ref

class OtherPlatformTextWatcher(private val textOther: Ref.ObjectRef<String>) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text != null) {
            // textOther always holds the field's text, so clearing the field empties it.
            textOther.element = text.toString()
        }
    }
}

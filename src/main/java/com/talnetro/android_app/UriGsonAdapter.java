package com.talnetro.android_app;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class UriGsonAdapter extends TypeAdapter<Uri> {
    @Override
    public void write(JsonWriter out, Uri value) throws IOException {
        // A null Uri needs its own branch because value.toString() cannot be called on it.
        if (value == null) {
            out.nullValue();
        } else {
            // The Uri is stored as its string form, and read() parses that same form back.
            out.value(value.toString());
        }
    }

    @Override
    public Uri read(JsonReader in) throws IOException {
        // A null token maps back to a null Uri; any other string goes straight to Uri.parse.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return Uri.parse(in.nextString());
    }
}

// Stand-in for AMap search's Inputtips (com.amap.api.services.help): place suggestions for typed text, answered from PlaceTable on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        if (query != null) {
            for (PlaceTable.Place p : PlaceTable.search(query.getKeyword(), query.getCity())) {
                tips.add(new Tip(p));
            }
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}

/*
 * A fragment with no state or logic of its own: it inflates fragment_plant_list_v2 without
 * attaching it to the container, and the fragment manager attaches it.
 */
package com.welbedex.shinephone.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbedex.shinephone.R;

public class PlantListV2Fragment extends Fragment {


    public PlantListV2Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_plant_list_v2, container, false);
        return view;
    }


}

/*
 * Parses a JSON reply for meter running data into named chart series, with all of the work done in
 * the constructor. The meterType argument selects which quantity is read: each of 0 through 10
 * maps to one JSON key group and one of the public maps, and any other value leaves every map
 * empty. Each series is built by passing a fresh list and a JSON object to
 * MyUtils.parseLineChart1Data2, and the list is then stored under a fixed key. A code of "1"
 * instead stores the data field as an error message.
 */
package com.welbedex.shinephone.bean.smarthome;

import com.github.mikephil.charting.data.Entry;
import com.welbedex.shinephone.util.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MeterRunningDataBean {
    /**
     * code stays null when jsonStr is not valid JSON, since the constructor then skips all
     * parsing.
     */
    public String code;
    /**
     * Set only when code equals "1", from the data field read as a string; otherwise it stays
     * null.
     */
    public String erroMsg;
    /**
     * Every map starts empty and at most one is filled per instance, chosen by meterType;
     * single-series maps use the key "data", while per-phase maps use phase names as keys.
     */
    public Map<String, ArrayList<Entry>> eleAllList = new HashMap<>();
    public Map<String, ArrayList<Entry>> voltageList = new HashMap<>();
    public Map<String, ArrayList<Entry>> line_voltage_list = new HashMap<>();
    public Map<String, ArrayList<Entry>> currenList = new HashMap<>();
    public Map<String, ArrayList<Entry>> power_factor_list = new HashMap<>();
    public Map<String, ArrayList<Entry>> active_power_list = new HashMap<>();
    public Map<String, ArrayList<Entry>> reactive_power_list = new HashMap<>();
    public Map<String, ArrayList<Entry>> all_active_power_list = new HashMap<>();
    public Map<String, ArrayList<Entry>> all_reactive_power_list = new HashMap<>();
    public Map<String, ArrayList<Entry>> active_ele_list = new HashMap<>();
    public Map<String, ArrayList<Entry>> ractive_ele_list = new HashMap<>();

    /**
     * There are no other methods, so the public fields are the only output; a caller reads the map
     * that matches the meterType it passed.
     */
    public MeterRunningDataBean(String jsonStr, int meterType) {
        // job stays null if parsing fails; the exception is only printed, so bad input yields an
        // object with every field at its default and no exception reaches the caller.
        JSONObject job = null;
        try {
            job = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (job != null) {
            // optString returns an empty string when "code" is missing, so code is non-null from
            // here on and the equals call below cannot throw.
            code = job.optString("code");
            // Code "1" marks an error reply: data is taken as message text and no series is
            // parsed. Any other code, including an empty one, goes on to read data as an object.
            if (code.equals("1")) {
                erroMsg = job.optString("data");
            } else {
                // optJSONObject returns null when data is missing or is not an object, in which
                // case all maps stay empty.
                JSONObject dataJob = job.optJSONObject("data");
                if (dataJob != null) {
                    // For example, 3 reads IA, IB and IC into currenList, while 11 or -1 reaches
                    // default and fills nothing.
                    switch (meterType) {
                        // The "energy" object becomes one series stored under "data" in
                        // eleAllList.
                        case 0:
                            JSONObject eleAllJob = dataJob.optJSONObject("energy");
                            if (eleAllJob != null) {
                                ArrayList<Entry> energylist = new ArrayList<>();
                                // Here the stored list is whatever the helper returns; in the
                                // per-phase cases below, the stored list is the one passed in,
                                // whatever the helper returns.
                                energylist = MyUtils.parseLineChart1Data2(energylist, eleAllJob);
                                eleAllList.put("data", energylist);
                            }
                            break;
                        // Each of UA, UB and UC is read independently, so a reply missing one
                        // phase still yields the other two.
                        case 1://ua ub uc
                            JSONObject uaJob = dataJob.optJSONObject("UA");
                            if (uaJob != null) {
                                ArrayList<Entry> ualist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(ualist, uaJob);
                                voltageList.put("UA", ualist);
                            }
                            JSONObject ubJob = dataJob.optJSONObject("UB");
                            if (ubJob != null) {
                                ArrayList<Entry> ublist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(ublist, ubJob);
                                voltageList.put("UB", ublist);
                            }
                            JSONObject ucJob = dataJob.optJSONObject("UC");
                            if (ucJob != null) {
                                ArrayList<Entry> uclist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(uclist, ucJob);
                                voltageList.put("UC", uclist);
                            }
                            break;
                        // The JSON keys are mixed case ("Uca", "Uab", "Ubc") but are stored under
                        // the upper-case keys "UCA", "UAB" and "UBC", so readers of
                        // line_voltage_list must use the upper-case forms.
                        case 2://uca uab ubc
                            JSONObject ucaJob = dataJob.optJSONObject("Uca");
                            if (ucaJob != null) {
                                ArrayList<Entry> ucalist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(ucalist, ucaJob);
                                line_voltage_list.put("UCA", ucalist);
                            }
                            JSONObject uacJob = dataJob.optJSONObject("Uab");
                            if (uacJob != null) {
                                ArrayList<Entry> uaclist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(uaclist, uacJob);
                                line_voltage_list.put("UAB", uaclist);
                            }
                            JSONObject ubcJob = dataJob.optJSONObject("Ubc");
                            if (ubcJob != null) {
                                ArrayList<Entry> ubclist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(ubclist, ubcJob);
                                line_voltage_list.put("UBC", ubclist);
                            }
                            break;
                        // IA, IB and IC go into currenList under the same names as their JSON
                        // keys.
                        case 3://ia ib ic
                            JSONObject iaJson = dataJob.optJSONObject("IA");
                            if (iaJson != null) {
                                ArrayList<Entry> ialist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(ialist, iaJson);
                                currenList.put("IA", ialist);
                            }

                            JSONObject ibJson = dataJob.optJSONObject("IB");
                            if (ibJson != null) {
                                ArrayList<Entry> iblist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(iblist, ibJson);
                                currenList.put("IB", iblist);
                            }

                            JSONObject icJson = dataJob.optJSONObject("IC");
                            if (icJson != null) {
                                ArrayList<Entry> iclist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(iclist, icJson);
                                currenList.put("IC", iclist);
                            }
                            break;


                        // A single "PF" series is stored under "data".
                        case 4:
                            JSONObject pfJob = dataJob.optJSONObject("PF");
                            if (pfJob != null) {
                                ArrayList<Entry> pflist = new ArrayList<>();
                                pflist = MyUtils.parseLineChart1Data2(pflist, pfJob);
                                power_factor_list.put("data", pflist);
                            }
                            break;
                        // PA, PB and PC go into active_power_list under the same keys, each read
                        // independently.
                        case 5://pa pb pc
                            JSONObject paJson = dataJob.optJSONObject("PA");
                            if (paJson != null) {
                                ArrayList<Entry> palist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(palist, paJson);
                                active_power_list.put("PA", palist);
                            }
                            JSONObject pbJson = dataJob.optJSONObject("PB");
                            if (pbJson != null) {
                                ArrayList<Entry> pblist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(pblist, pbJson);
                                active_power_list.put("PB", pblist);
                            }
                            JSONObject pcJson = dataJob.optJSONObject("PC");
                            if (pcJson != null) {
                                ArrayList<Entry> pclist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(pclist, pcJson);
                                active_power_list.put("PC", pclist);
                            }
                            break;
                        // QA, QB and QC go into reactive_power_list under the same keys, each read
                        // independently.
                        case 6:
                            JSONObject qaJson = dataJob.optJSONObject("QA");
                            if (qaJson != null) {
                                ArrayList<Entry> qalist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(qalist, qaJson);
                                reactive_power_list.put("QA", qalist);
                            }
                            JSONObject qbJson = dataJob.optJSONObject("QB");
                            if (qbJson != null) {
                                ArrayList<Entry> qblist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(qblist, qbJson);
                                reactive_power_list.put("QB", qblist);
                            }
                            JSONObject qcJson = dataJob.optJSONObject("QC");
                            if (qcJson != null) {
                                ArrayList<Entry> qclist = new ArrayList<>();
                                MyUtils.parseLineChart1Data2(qclist, qcJson);
                                reactive_power_list.put("QC", qclist);
                            }
                            break;
                        // The "P" series is stored under "data" in all_active_power_list.
                        case 7:
                            JSONObject allApJob = dataJob.optJSONObject("P");
                            if (allApJob != null) {
                                ArrayList<Entry> plist = new ArrayList<>();
                                plist = MyUtils.parseLineChart1Data2(plist, allApJob);
                                all_active_power_list.put("data", plist);
                            }
                            break;
                        // The "Q" series is stored under "data" in all_reactive_power_list.
                        case 8:
                            JSONObject allRpJob = dataJob.optJSONObject("Q");
                            if (allRpJob != null) {
                                ArrayList<Entry> qlist = new ArrayList<>();
                                qlist = MyUtils.parseLineChart1Data2(qlist, allRpJob);
                                all_reactive_power_list.put("data", qlist);
                            }
                            break;
                        // The "active_energy" series is stored under "data" in active_ele_list.
                        case 9:
                            JSONObject acEleJson = dataJob.optJSONObject("active_energy");
                            if (acEleJson != null) {
                                ArrayList<Entry> acEleList = new ArrayList<>();
                                acEleList = MyUtils.parseLineChart1Data2(acEleList, acEleJson);
                                active_ele_list.put("data", acEleList);
                            }
                            break;
                        // The "reactive_energy" series is stored under "data" in ractive_ele_list.
                        case 10:
                            JSONObject racEleJson = dataJob.optJSONObject("reactive_energy");
                            if (racEleJson != null) {
                                ArrayList<Entry> racEleList = new ArrayList<>();
                                racEleList = MyUtils.parseLineChart1Data2(racEleList, racEleJson);
                                ractive_ele_list.put("data", racEleList);
                            }
                            break;
                        // Unknown meterType values raise no error; code is still set, but every
                        // map stays empty.
                        default:
                            break;

                    }
                }

            }


        }


    }
}

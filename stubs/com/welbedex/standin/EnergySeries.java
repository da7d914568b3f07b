// Stand-in for the app's servers: a device's energy per day, month and year, made from its totals.
package com.welbedex.standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;

/**
 * The routes' charts spread a device's totals (eToday, eMonth, eYear, eTotal) over the past in one
 * of two ways: evenly (MixRoutes, TlxRoutes; the energy before this year over the four years before
 * it), or weighted by season and day (InverterRoutes, StorageRoutes; over the years since the
 * plant's createDate).
 */
final class EnergySeries {
    private EnergySeries() {
    }

    static double num(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    // --- spread evenly ---

    /** The day's energy: eToday for today, for a past day its share of the month's or year's energy. */
    static double dayEnergy(JsonObject dev, LocalDate day) {
        LocalDate today = LocalDate.now();
        if (day.isAfter(today)) {
            return 0;
        }
        if (day.equals(today)) {
            return num(dev, "eToday");
        }
        if (YearMonth.from(day).equals(YearMonth.now())) {
            return (num(dev, "eMonth") - num(dev, "eToday")) / Math.max(today.getDayOfMonth() - 1, 1);
        }
        return monthEnergy(dev, YearMonth.from(day)) / day.lengthOfMonth();
    }

    static double monthEnergy(JsonObject dev, YearMonth ym) {
        YearMonth now = YearMonth.now();
        if (ym.isAfter(now)) {
            return 0;
        }
        if (ym.equals(now)) {
            return num(dev, "eMonth");
        }
        if (ym.getYear() == now.getYear()) {
            return (num(dev, "eYear") - num(dev, "eMonth")) / Math.max(now.getMonthValue() - 1, 1);
        }
        return yearEnergy(dev, ym.getYear()) / 12;
    }

    static double yearEnergy(JsonObject dev, int year) {
        int now = LocalDate.now().getYear();
        if (year > now) {
            return 0;
        }
        if (year == now) {
            return num(dev, "eYear");
        }
        // The energy before this year, spread over the four years before it.
        return year >= now - 4 ? (num(dev, "eTotal") - num(dev, "eYear")) / 4 : 0;
    }

    // --- weighted by season and day ---

    static int createYear(JsonObject plant) {
        return Integer.parseInt(plant.get("createDate").getAsString().substring(0, 4));
    }

    static double monthWeight(int month) {
        return 1 + 0.5 * Math.sin(Math.PI * (month - 3.5) / 6);
    }

    static double dayWeight(int day) {
        return 1 + 0.25 * Math.sin(1.7 * day);
    }

    static double yearEnergy(JsonObject plant, JsonObject dev, int year) {
        int now = LocalDate.now().getYear();
        int first = createYear(plant);
        if (year > now || year < first) {
            return 0;
        }
        if (year == now) {
            return num(dev, "eYear");
        }
        return (num(dev, "eTotal") - num(dev, "eYear")) / (now - first);
    }

    static double monthEnergy(JsonObject plant, JsonObject dev, YearMonth ym) {
        YearMonth now = YearMonth.now();
        if (ym.isAfter(now)) {
            return 0;
        }
        if (ym.equals(now)) {
            return num(dev, "eMonth");
        }
        double share;
        int last = ym.getYear() == now.getYear() ? now.getMonthValue() - 1 : 12;
        double all = 0;
        for (int m = 1; m <= last; m++) {
            all += monthWeight(m);
        }
        share = monthWeight(ym.getMonthValue()) / all;
        double rest = ym.getYear() == now.getYear() ? num(dev, "eYear") - num(dev, "eMonth")
                : yearEnergy(plant, dev, ym.getYear());
        return rest * share;
    }

    static double dayEnergy(JsonObject plant, JsonObject dev, LocalDate day) {
        LocalDate today = LocalDate.now();
        if (day.isAfter(today)) {
            return 0;
        }
        if (day.equals(today)) {
            return num(dev, "eToday");
        }
        YearMonth ym = YearMonth.from(day);
        boolean current = ym.equals(YearMonth.now());
        int last = current ? today.getDayOfMonth() - 1 : ym.lengthOfMonth();
        double all = 0;
        for (int d = 1; d <= last; d++) {
            all += dayWeight(d);
        }
        double rest = current ? num(dev, "eMonth") - num(dev, "eToday") : monthEnergy(plant, dev, ym);
        return rest * dayWeight(day.getDayOfMonth()) / all;
    }
}

// Stand-in data for the AMap search and location services (com.amap.api.services, com.amap.api.location): the small table of places that geocoding, place search and the location client answer from.
package com.amap.api.services.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PlaceTable {
    /** Within this distance of a place, a point gets the place's city, province and country. */
    public static final double CITY_RADIUS = 50000;

    // id, name, address, district, city, province, country, latitude, longitude
    private static final String[] ROWS = {
            "B0001|Tiananmen Square|Dongchang'an Street, Dongcheng District, Beijing|Dongcheng District|Beijing|Beijing|China|39.9055|116.3976",
            "B0002|The Bund|Zhongshan East 1st Road, Huangpu District, Shanghai|Huangpu District|Shanghai|Shanghai|China|31.2400|121.4900",
            "B0003|Shenzhen Civic Center|Fuzhong 3rd Road, Futian District, Shenzhen|Futian District|Shenzhen|Guangdong|China|22.5431|114.0579",
            "B0004|Canton Tower|222 Yuejiang West Road, Haizhu District, Guangzhou|Haizhu District|Guangzhou|Guangdong|China|23.1064|113.3245",
            "B0005|West Lake|Longjing Road, Xihu District, Hangzhou|Xihu District|Hangzhou|Zhejiang|China|30.2460|120.1470",
            "B0006|Yellow Crane Tower|Snake Hill, Wuchang District, Wuhan|Wuchang District|Wuhan|Hubei|China|30.5446|114.3025",
            "B0007|Tianfu Square|Renmin South Road, Jinjiang District, Chengdu|Jinjiang District|Chengdu|Sichuan|China|30.6574|104.0658",
            "B0008|Bell Tower of Xi'an|Beilin District, Xi'an|Beilin District|Xi'an|Shaanxi|China|34.2610|108.9423",
            "B0009|Brandenburg Gate|Pariser Platz, 10117 Berlin|Mitte|Berlin|Berlin|Germany|52.5163|13.3777",
            "B0010|Tower Bridge|Tower Bridge Road, London SE1 2UP|Southwark|London|England|United Kingdom|51.5055|-0.0754",
            "B0011|Eiffel Tower|Champ de Mars, 5 Avenue Anatole France, 75007 Paris|7th Arrondissement|Paris|Ile-de-France|France|48.8584|2.2945",
            "B0012|Dam Square|Dam, 1012 Amsterdam|Centrum|Amsterdam|North Holland|Netherlands|52.3731|4.8926",
            "B0013|Colosseum|Piazza del Colosseo, 00184 Rome|Municipio I|Rome|Lazio|Italy|41.8902|12.4922",
            "B0014|Sagrada Familia|Carrer de Mallorca 401, 08013 Barcelona|Eixample|Barcelona|Catalonia|Spain|41.4036|2.1744",
            "B0015|Statue of Liberty|Liberty Island, New York, NY 10004|Manhattan|New York|New York|United States|40.6892|-74.0445",
            "B0016|Sydney Opera House|Bennelong Point, Sydney NSW 2000|Sydney CBD|Sydney|New South Wales|Australia|-33.8568|151.2153",
            "B0017|Tokyo Tower|4-2-8 Shibakoen, Minato City, Tokyo|Minato City|Tokyo|Tokyo|Japan|35.6586|139.7454",
            "B0018|Taj Mahal|Dharmapuri, Forest Colony, Tajganj, Agra|Tajganj|Agra|Uttar Pradesh|India|27.1751|78.0421",
    };

    public static final class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String district;
        public final String city;
        public final String province;
        public final String country;
        public final double latitude;
        public final double longitude;

        Place(String row) {
            String[] f = row.split("\\|");
            id = f[0];
            name = f[1];
            address = f[2];
            district = f[3];
            city = f[4];
            province = f[5];
            country = f[6];
            latitude = Double.parseDouble(f[7]);
            longitude = Double.parseDouble(f[8]);
        }

        public double distanceTo(double lat, double lon) {
            float[] result = new float[1];
            Location.distanceBetween(latitude, longitude, lat, lon, result);
            return result[0];
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        for (String row : ROWS) {
            PLACES.add(new Place(row));
        }
    }

    private PlaceTable() {
    }

    /** The place nearest to the point, or null if none lies within maxMeters. */
    public static Place nearest(double lat, double lon, double maxMeters) {
        Place best = null;
        double bestDistance = maxMeters;
        for (Place p : PLACES) {
            double d = p.distanceTo(lat, lon);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Places whose name, address or city contains the text (any case), limited to a city when one is given. */
    public static List<Place> search(String text, String city) {
        List<Place> found = new ArrayList<>();
        String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return found;
        }
        String inCity = city == null ? "" : city.trim().toLowerCase(Locale.ROOT);
        for (Place p : PLACES) {
            if (!inCity.isEmpty() && !p.city.toLowerCase(Locale.ROOT).contains(inCity)) {
                continue;
            }
            if (p.name.toLowerCase(Locale.ROOT).contains(key) || p.address.toLowerCase(Locale.ROOT).contains(key)
                    || p.city.toLowerCase(Locale.ROOT).contains(key)) {
                found.add(p);
            }
        }
        return found;
    }
}

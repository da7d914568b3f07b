package com.welbedex.shinephone.bean.overview;

import java.util.List;

/**
 * Weather reply: place, sunrise and sunset, and current conditions.
 */
public class OVWeatherBean {
    /**
     * data is null when the reply carries none.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The field name starts with a capital letter, and the getter follows it. The list may be
         * null or empty, so check it before reading an element.
         */
        private List<HeWeather6Bean> HeWeather6;

        public List<HeWeather6Bean> getHeWeather6() {
            return HeWeather6;
        }

        public static class HeWeather6Bean {
            /**
             * basic and now are each null when absent, independently of one another.
             */
            private BasicBean basic;
            private NowBean now;

            public BasicBean getBasic() {
                return basic;
            }

            public NowBean getNow() {
                return now;
            }

            public static class BasicBean {
                private String location;
                private String parent_city;
                /**
                 * Sunrise and sunset are kept as text, so parse them before comparing times.
                 */
                private String sr;
                private String ss;
                private String toDay;

                public String getLocation() {
                    return location;
                }

                public String getParent_city() {
                    return parent_city;
                }

                public String getSr() {
                    return sr;
                }

                public String getSs() {
                    return ss;
                }

                public String getToDay() {
                    return toDay;
                }
            }

            public static class NowBean {
                private String cond_code;
                private String cond_txt;
                /**
                 * tmp, fl and wind_spd are strings. Convert them before arithmetic and expect
                 * null.
                 */
                private String fl;
                private String tmp;
                private String wind_dir;
                private String wind_spd;

                public String getCond_code() {
                    return cond_code;
                }

                public String getCond_txt() {
                    return cond_txt;
                }

                public String getFl() {
                    return fl;
                }

                public String getTmp() {
                    return tmp;
                }

                public String getWind_dir() {
                    return wind_dir;
                }

                public String getWind_spd() {
                    return wind_spd;
                }
            }
        }
    }
}

/*
 * Holds one record of readings as plain numeric fields, each with a getter and setter and no logic
 * between them, so a value goes in through a setter and comes back unchanged from the matching
 * getter. The sample list below shows the key and value shape the fields follow. No field is
 * computed from another, and there is no shared state beyond the fields themselves. Every field is
 * double except strwarning, strfault, strbreak and pidwarning, which are int. A field that is
 * never set keeps Java's default of 0 or 0.0, so a real zero reading and an absent one look the
 * same to callers.
 */
package com.welbedex.shinephone.bean.v2;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every reading at
 * zero and has to be filled one setter at a time.
 */
public class NewInverterDataBean {

    /**
     * istring5 : 3.2
     * ipv2 : 3.8
     * strwarning : 0
     * e_rac_total : 0.0
     * e_today : 43.5
     * vstring6 : 465.8
     * iacs : 10.9
     * pact : 0.0
     * vpv3 : 366.3
     * strfault : 0
     * e_total : 4165.2
     * rac : 0.0
     * iact : 0.0
     * vpv1 : 407.9
     * pacs : 0.0
     * ppv3 : 2715.2
     * iacr : 11.5
     * vstring5 : 462.7
     * istring6 : 3.3
     * fac : 50.0
     * istring7 : 2.9
     * vstring4 : 462.3
     * e_rac_today : 0.0
     * vstring8 : 466.2
     * vacs : 227.7
     * istring4 : 3.2
     * ppv : 22622.7
     * iacs : 10.9
     * pidwarning : 0
     * istring8 : 2.8
     * pacr : 0.0
     * ipv : 7.4
     * ppv2 : 1418.3
     * vstring7 : 464.8
     * vpv2 : 376.3
     * vact : 229.3
     * t_total : 0.0
     * istring2 : 3.1
     * strbreak : 0
     * vstring2 : 461.7
     * ipv1 : 3.6
     * ipv3 : 7.1
     * vstring1 : 464.4
     * vpv : 391.5
     * istring3 : 3.1
     * ppv1 : 1468.5
     * vstring3 : 461.6
     * istring1 : 3.2
     * pac : 0.0
     */

        private double istring5;
        private double ipv2;
        /**
         * strwarning, strfault, strbreak and pidwarning are int, not double, so they hold whole
         * numbers only; the sample gives each one as 0.
         */
        private int strwarning;
        private double e_rac_total;
        /**
         * e_today and e_total are stored independently: in the sample, 43.5 for today against
         * 4165.2 in total is simply what was set, and nothing here keeps today at or below total.
         */
        private double e_today;
        private double vstring6;
        private double iacs;
        private double pact;
        private double vpv3;
        private int strfault;
        private double e_total;
        private double rac;
        private double iact;
        private double vpv1;
        private double pacs;
        private double ppv3;
        private double iacr;
        private double vstring5;
        private double istring6;
        private double fac;
        private double istring7;
        private double vstring4;
        private double e_rac_today;
        private double vstring8;
        private double vacs;
        private double istring4;
        private double ppv;
        private int pidwarning;
        private double istring8;
        private double pacr;
        private double ipv;
        private double ppv2;
        private double vstring7;
        private double vpv2;
        private double vact;
        private double t_total;
        private double istring2;
        private int strbreak;
        private double vstring2;
        private double ipv1;
        private double ipv3;
        private double vstring1;
        private double vpv;
        private double istring3;
        private double ppv1;
        private double vstring3;
        private double istring1;
        private double pac;
        /**
         * vacr has no value in the sample list above, unlike the other fields; like them, it reads
         * 0.0 until setVacr is called.
         */
        private double vacr;

        /**
         * Accessor names keep the field's underscore, as getE_today does for e_today. Any code
         * that pairs accessors with keys by name relies on that exact spelling.
         */
        public double getE_today() {
            return e_today;
        }

        /**
         * Setters store the argument as given, with no range check. Negative values, NaN or
         * infinity pass straight through to the getter.
         */
        public void setE_today(double e_today) {
            this.e_today = e_today;
        }

        public double getE_total() {
            return e_total;
        }

        public void setE_total(double e_total) {
            this.e_total = e_total;
        }

        /**
         * Each numbered vpv, ipv and ppv field, 1 to 3, has its own accessor pair and is set
         * separately. Filling one number does not fill the others.
         */
        public double getVpv1() {
            return vpv1;
        }

        public void setVpv1(double vpv1) {
            this.vpv1 = vpv1;
        }

        public double getIpv1() {
            return ipv1;
        }

        public void setIpv1(double ipv1) {
            this.ipv1 = ipv1;
        }

        public double getPpv1() {
            return ppv1;
        }

        public void setPpv1(double ppv1) {
            this.ppv1 = ppv1;
        }

        public double getVpv2() {
            return vpv2;
        }

        public void setVpv2(double vpv2) {
            this.vpv2 = vpv2;
        }

        public double getIpv2() {
            return ipv2;
        }

        public void setIpv2(double ipv2) {
            this.ipv2 = ipv2;
        }

        public double getPpv2() {
            return ppv2;
        }

        public void setPpv2(double ppv2) {
            this.ppv2 = ppv2;
        }

        public double getVpv3() {
            return vpv3;
        }

        public void setVpv3(double vpv3) {
            this.vpv3 = vpv3;
        }

        public double getIpv3() {
            return ipv3;
        }

        public void setIpv3(double ipv3) {
            this.ipv3 = ipv3;
        }

        public double getPpv3() {
            return ppv3;
        }

        public void setPpv3(double ppv3) {
            this.ppv3 = ppv3;
        }

        /**
         * ppv is not derived from the numbered fields. In the sample, ppv1 + ppv2 + ppv3 is 1468.5
         * + 1418.3 + 2715.2 = 5602.0 while ppv is 22622.7, and getPpv just returns whatever setPpv
         * last stored.
         */
        public double getPpv() {
            return ppv;
        }

        public void setPpv(double ppv) {
            this.ppv = ppv;
        }

        /**
         * The triples ending in r, s and t (vacr/vacs/vact, iacr/iacs/iact, pacr/pacs/pact) are
         * separate stored values. Nothing sums or combines them into pac, which has its own
         * setter. The sample's pac of 0.0 is whatever was set, not a total of pacr, pacs and pact.
         */
        public double getVacr() {
            return vacr;
        }

        public void setVacr(double vacr) {
            this.vacr = vacr;
        }

        public double getVacs() {
            return vacs;
        }

        public void setVacs(double vacs) {
            this.vacs = vacs;
        }

        public double getVact() {
            return vact;
        }

        public void setVact(double vact) {
            this.vact = vact;
        }

        public double getIacr() {
            return iacr;
        }

        public void setIacr(double iacr) {
            this.iacr = iacr;
        }

        public double getIacs() {
            return iacs;
        }

        public void setIacs(double iacs) {
            this.iacs = iacs;
        }

        public double getIact() {
            return iact;
        }

        public void setIact(double iact) {
            this.iact = iact;
        }

        public double getFac() {
            return fac;
        }

        public void setFac(double fac) {
            this.fac = fac;
        }

        public double getPac() {
            return pac;
        }

        public void setPac(double pac) {
            this.pac = pac;
        }

        public double getPacr() {
            return pacr;
        }

        public void setPacr(double pacr) {
            this.pacr = pacr;
        }

        public double getPacs() {
            return pacs;
        }

        public void setPacs(double pacs) {
            this.pacs = pacs;
        }

        public double getPact() {
            return pact;
        }

        public void setPact(double pact) {
            this.pact = pact;
        }

        public double getRac() {
            return rac;
        }

        public void setRac(double rac) {
            this.rac = rac;
        }

        public double getE_rac_today() {
            return e_rac_today;
        }

        public void setE_rac_today(double e_rac_today) {
            this.e_rac_today = e_rac_today;
        }

        public double getE_rac_total() {
            return e_rac_total;
        }

        public void setE_rac_total(double e_rac_total) {
            this.e_rac_total = e_rac_total;
        }

        public double getT_total() {
            return t_total;
        }

        /**
         * The parameter is named t_totals while the field is t_total, so the assignment must keep
         * the explicit this.t_total target.
         */
        public void setT_total(double t_totals) {
            this.t_total = t_totals;
        }


        /**
         * There are eight vstring and istring pairs, numbered 1 to 8, exposed only as named
         * accessors with no array or index access. Code that walks all eight must call each getter
         * by name, and adding a ninth pair needs a new field and two new methods.
         */
        public double getVstring1() {
            return vstring1;
        }

        public void setVstring1(double vstring1) {
            this.vstring1 = vstring1;
        }

        public double getIstring1() {
            return istring1;
        }

        public void setIstring1(double istring1) {
            this.istring1 = istring1;
        }

        public double getVstring2() {
            return vstring2;
        }

        public void setVstring2(double vstring2) {
            this.vstring2 = vstring2;
        }

        public double getIstring2() {
            return istring2;
        }

        public void setIstring2(double istring2) {
            this.istring2 = istring2;
        }

        public double getVstring3() {
            return vstring3;
        }

        public void setVstring3(double vstring3) {
            this.vstring3 = vstring3;
        }

        public double getIstring3() {
            return istring3;
        }

        public void setIstring3(double istring3) {
            this.istring3 = istring3;
        }

        public double getVstring4() {
            return vstring4;
        }

        public void setVstring4(double vstring4) {
            this.vstring4 = vstring4;
        }

        public double getIstring4() {
            return istring4;
        }

        public void setIstring4(double istring4) {
            this.istring4 = istring4;
        }

        public double getVstring5() {
            return vstring5;
        }

        public void setVstring5(double vstring5) {
            this.vstring5 = vstring5;
        }

        public double getIstring5() {
            return istring5;
        }

        public void setIstring5(double istring5) {
            this.istring5 = istring5;
        }

        public double getVstring6() {
            return vstring6;
        }

        public void setVstring6(double vstring6) {
            this.vstring6 = vstring6;
        }

        public double getIstring6() {
            return istring6;
        }

        public void setIstring6(double istring6) {
            this.istring6 = istring6;
        }

        public double getVstring7() {
            return vstring7;
        }

        public void setVstring7(double vstring7) {
            this.vstring7 = vstring7;
        }

        public double getIstring7() {
            return istring7;
        }

        public void setIstring7(double istring7) {
            this.istring7 = istring7;
        }

        public double getVstring8() {
            return vstring8;
        }

        public void setVstring8(double vstring8) {
            this.vstring8 = vstring8;
        }

        public double getIstring8() {
            return istring8;
        }

        public void setIstring8(double istring8) {
            this.istring8 = istring8;
        }

        /**
         * The int fields return exactly what was set, and this class gives no meaning to any
         * non-zero value.
         */
        public int getStrfault() {
            return strfault;
        }

        public void setStrfault(int strfault) {
            this.strfault = strfault;
        }

        public int getStrwarning() {
            return strwarning;
        }

        public void setStrwarning(int strwarning) {
            this.strwarning = strwarning;
        }

        public int getStrbreak() {
            return strbreak;
        }

        public void setStrbreak(int strbreak) {
            this.strbreak = strbreak;
        }

        public int getPidwarning() {
            return pidwarning;
        }

        public void setPidwarning(int pidwarning) {
            this.pidwarning = pidwarning;
        }

        /**
         * ipv and vpv are independent of the numbered ipv1 to ipv3 and vpv1 to vpv3. The sample's
         * vpv of 391.5 is stored as set, whatever the numbered fields hold.
         */
        public double getIpv() {
            return ipv;
        }

        public void setIpv(double ipv) {
            this.ipv = ipv;
        }

        public double getVpv() {
            return vpv;
        }

        public void setVpv(double vpv) {
            this.vpv = vpv;
        }
    }

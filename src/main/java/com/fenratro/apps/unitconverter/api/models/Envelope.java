/*
 * Maps an XML document onto plain objects: an Envelope with an optional sender name, a subject and
 * a top Cube. Cube nests inside itself, each holding an inline list of child Cube elements plus
 * optional time, currency and rate attributes, so one class serves every level and which fields
 * are filled depends on depth. Every member is marked not required, so an absent element or
 * attribute leaves its field null instead of failing the parse.
 */
package com.fenratro.apps.unitconverter.api.models;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
public class Envelope {
    @Element(name = "Sender", required = false)
    Sender sender;

    @Element(name = "subject", required = false)
    String subject;

    @Element(name = "Cube", required = false)
    Cube cube;

    public Envelope() {

    }

    public Sender getSender() {
        return sender;
    }

    public String getSubject() {
        return subject;
    }

    public Cube getCube() {
        return cube;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCube(Cube cube) {
        this.cube = cube;
    }

    public static class Sender {
        @Element(name = "name", required = false)
        String name;

        public Sender() {

        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class Cube {
        /**
         * Inline means the child Cube elements sit directly inside this one with no wrapper
         * element; a Cube with no children leaves this list null.
         */
        @ElementList(entry = "Cube", inline = true, name = "Cube", required = false)
        List<Cube> cube;

        @Attribute(name = "time", required = false)
        String time;

        @Attribute(name = "currency", required = false)
        String currency;

        /**
         * A Double wrapper, so a missing rate stays null rather than becoming 0.
         */
        @Attribute(name = "rate", required = false)
        Double rate;

        public Cube() {
        }

        public List<Cube> getCube() {
            return cube;
        }

        public String getTime() {
            return time;
        }

        public String getCurrency() {
            return currency;
        }

        public Double getRate() {
            return rate;
        }

        public void setCube(List<Cube> cube) {
            this.cube = cube;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }
    }
}

/*
 * Immutable callback-request payload with a name, company, country, city, phone, messenger
 * handles, email and comment, all Strings set once in the constructor. All ten constructor
 * parameters are Strings, so swapping two arguments still compiles but fills the wrong fields.
 */
package com.talnetro.android_app.data.network.model.support;

public class TOrderCallBack {
    public final String name;
    public final String company;
    public final String country;
    public final String city;
    public final String phone;
    public final String viber;
    public final String whatsApp;
    public final String email;
    public final String skype;
    public final String comment;

    public TOrderCallBack(String name, String company, String country, String city, String phone, String viber, String whatsApp, String email, String skype, String comment) {
        this.name = name;
        this.company = company;
        this.country = country;
        this.city = city;
        this.phone = phone;
        this.viber = viber;
        this.whatsApp = whatsApp;
        this.email = email;
        this.skype = skype;
        this.comment = comment;
    }
}

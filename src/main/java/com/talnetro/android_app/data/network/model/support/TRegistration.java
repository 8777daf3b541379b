/*
 * Immutable registration request carrying a name, country, city, phone, skype, viber, whatsApp,
 * telegram, email and company description, all as Strings. Every constructor parameter has the
 * same type, so only argument order maps each value to its field, with no validation or defaults.
 */
package com.talnetro.android_app.data.network.model.support;

public class TRegistration {
    public final String name;
    public final String country;
    public final String city;
    public final String phone;
    public final String skype;
    public final String viber;
    public final String whatsApp;
    public final String telegram;
    public final String email;
    public final String aboutCompany;

    public TRegistration(String name, String country, String city, String phone, String skype, String viber, String whatsApp, String telegram, String email, String aboutCompany) {
        this.name = name;
        this.country = country;
        this.city = city;
        this.phone = phone;
        this.skype = skype;
        this.viber = viber;
        this.whatsApp = whatsApp;
        this.telegram = telegram;
        this.email = email;
        this.aboutCompany = aboutCompany;
    }
}

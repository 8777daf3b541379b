/*
 * Mutable contact-form payload holding a name, company, city, several contact channels, a subject
 * and the comment text. Each is a String with a plain getter and setter. Nothing is validated or
 * defaulted, so a field stays null until its setter is called, and callers set only the fields
 * they have.
 */
package com.talnetro.android_app.data.network.model.support;

public class TComment {
    private String name;
    private String company;
    private String city;
    private String email;
    private String mobilePhone;
    private String workPhone;
    /**
     * The messenger handles skype, viber and whatsApp sit beside the two phone numbers and the
     * email as independent strings. This class requires none of them.
     */
    private String skype;
    private String viber;
    private String whatsApp;
    private String subject;
    private String comment;

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getSkype() {
        return skype;
    }

    public String getSubject() {
        return subject;
    }

    public String getViber() {
        return viber;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setViber(String viber) {
        this.viber = viber;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }
}

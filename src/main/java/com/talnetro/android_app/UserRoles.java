/*
 * Defines the integer codes for user roles and turns a code into a display name. Any code that is
 * not listed becomes "Unknown User Type".
 */
package com.talnetro.android_app;

public abstract class UserRoles {
    public static final int ROLE_GUEST = 0;
    public static final int ROLE_CUSTOMER = 2;
    public static final int ROLE_MANAGER = 9;
    /**
     * DEVELOPER is the only code outside the range 0 to 9 used by the other roles.
     */
    public static final int ROLE_DEVELOPER = 128;
    public static final int ROLE_ADMIN = 1;
    public static final int ROLE_PLANTATION = 3;
    public static final int ROLE_CARGO_FORWARDER = 4;
    public static final int ROLE_HANDLING_AGENT = 5;
    public static final int ROLE_AIRLINE = 6;
    public static final int ROLE_TRUCKING = 7;
    public static final int ROLE_DEMO_CUSTOMER = 8;

    /**
     * Each constant has its own case. For example, 5 returns "Handling agent", while 10 or any
     * negative value falls to the default.
     */
    public static String roleNameOf(int userVariant){
        switch (userVariant){
            case ROLE_GUEST: return "Guest";
            case ROLE_CUSTOMER: return "Customer";
            case ROLE_DEVELOPER: return "Developer";
            case ROLE_MANAGER: return "Manager";
            case ROLE_ADMIN: return "Administrator";
            case ROLE_PLANTATION: return "Plantation";
            case ROLE_AIRLINE: return "Airline";
            case ROLE_CARGO_FORWARDER: return "Cargo Forwarder";
            case ROLE_HANDLING_AGENT: return "Handling agent";
            case ROLE_TRUCKING: return "Trucking";
            case ROLE_DEMO_CUSTOMER: return "Demo Customer";
            default: return "Unknown User Type";
        }
    }
}

/*
 * Holds the application identity that goes with a SPECTRUM login: names, version, port and
 * connection type, all set by the constructor. CsLoginCertificate.pack writes the five fields in
 * this order with writeUTF and writeInt, and writeUTF rejects null, so the three names must be
 * non-null before packing.
 */
package com.rendato.spectrum.global;

/**
 * Describes the application that logs in to SPECTRUM.
 */
public class CsApplicationInfo {

    private String applicationName;
    private String subApplicationName;
    private String version;
    private int portNumber;
    private int connectionType;

    public CsApplicationInfo(String applicationName, String subApplicationName,
                             String version, int portNumber, int connectionType) {
        this.applicationName = applicationName;
        this.subApplicationName = subApplicationName;
        this.version = version;
        this.portNumber = portNumber;
        this.connectionType = connectionType;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getSubApplicationName() {
        return subApplicationName;
    }

    /**
     * The sub-application name is the only field that can change after construction; a change here
     * shows in any login packed afterwards.
     */
    public void setSubApplicationName(String subApplicationName) {
        this.subApplicationName = subApplicationName;
    }

    public String getVersion() {
        return version;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public int getConnectionType() {
        return connectionType;
    }
}

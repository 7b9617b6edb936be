package com.rendato.spectrum.global;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The login of a user: name, password certificate and application.
 * Its packed form is what CORBA requests carry to the server.
 */
public class CsLoginCertificate {

    private String userName;
    private CsSHACertificate certificate;
    private CsApplicationInfo appInfo;

    public CsLoginCertificate(String userName, CsSHACertificate certificate,
                              CsApplicationInfo appInfo) {
        this.userName = userName;
        this.certificate = certificate;
        this.appInfo = appInfo;
    }

    public CsApplicationInfo getAppInfo() {
        return appInfo;
    }

    /**
     * Writes the certificate: user name, digest length and digest, then the
     * application name, sub-application name, version, port and connection
     * type (DataOutputStream layout, strings in modified UTF-8).
     *
     * @param out Stream to write to
     *
     * @exception IOException The stream cannot be written
     */
    public void pack(OutputStream out) throws IOException {
        // The stream is flushed, not closed, so the caller's stream stays open.
        DataOutputStream data = new DataOutputStream(out);
        byte[] digest = certificate.getDigest();

        // The field order below is the packed layout; reordering breaks the reader. writeUTF puts
        // a two-byte length first and fails above 65535 encoded bytes.
        data.writeUTF(userName);
        // Gives the reader the digest size, with SHA-256 always 32. For user "alice": 2+5 bytes,
        // then 4+32.
        data.writeInt(digest.length);
        data.write(digest);
        data.writeUTF(appInfo.getApplicationName());
        data.writeUTF(appInfo.getSubApplicationName());
        data.writeUTF(appInfo.getVersion());
        data.writeInt(appInfo.getPortNumber());
        data.writeInt(appInfo.getConnectionType());
        data.flush();
    }
}

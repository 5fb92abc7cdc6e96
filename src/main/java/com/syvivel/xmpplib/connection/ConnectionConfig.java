/*
 * Holds XMPP connection settings on top of Smack's ConnectionConfiguration and adds a compression
 * flag and a connect timeout in milliseconds. Callers get a builder from builder(), which seeds
 * its timeout from defaultTimeout at that moment, then call create() or build(), and both return a
 * ConnectionConfig. toTcpConfiguration() turns the settings into Smack's TCP configuration, and
 * hostName() and portNumber() give package code the host and port.
 */
package com.syvivel.xmpplib.connection;

import org.jivesoftware.smack.ConnectionConfiguration;

public final class ConnectionConfig extends ConnectionConfiguration {
    /**
     * This is read only in the builder's constructor, so changing it affects builders made
     * afterwards and not ones that already exist; 30000 ms is 30 seconds.
     */
    public static int defaultTimeout = 30000;
    private final boolean compressionEnabled;
    final int timeout;

    private ConnectionConfig(ConnectionConfigBuilder builder) {
        super(builder);
        compressionEnabled = builder.compressionEnabled;
        timeout = builder.timeout;
    }

    /**
     * The byte argument only selects this overload, and its value is ignored.
     */
    ConnectionConfig(ConnectionConfigBuilder builder, byte ignored) {
        this(builder);
    }

    /**
     * The same settings for Smack's TCP connection, in plain text (the GIS server offers no TLS). The host is
     * the GIS server's IP address: taken as an address, not looked up in DNS as a name.
     */
    final org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration toTcpConfiguration() {
        org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.Builder b =
                org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration.builder()
                        .setXmppDomain(xmppServiceDomain)
                        .setHostAddressByNameOrIp(host)
                        .setPort(port)
                        .setSecurityMode(SecurityMode.disabled)
                        .setSendPresence(isSendPresence())
                        .setConnectTimeout(timeout);
        // With no username, the builder is told to accept an empty or null one so that build()
        // does not reject it; otherwise both username and password are copied over.
        if (getUsername() == null) {
            b.allowEmptyOrNullUsernames();
        } else {
            b.setUsernameAndPassword(getUsername(), getPassword());
        }
        return b.build();
    }

    final String hostName() {
        return String.valueOf(host);
    }

    final int portNumber() {
        return port;
    }

    public static ConnectionConfigBuilder builder() {
        return new ConnectionConfigBuilder((byte) 0);
    }

    @Override
    public final boolean isCompressionEnabled() {
        return compressionEnabled;
    }

    public static final class ConnectionConfigBuilder extends ConnectionConfiguration.Builder {
        /**
         * Starts false, and create() copies it into the config, where isCompressionEnabled()
         * reports it.
         */
        private boolean compressionEnabled = false;
        /**
         * Public and preset from defaultTimeout, so a caller may overwrite it before create(); it
         * becomes the TCP connect timeout.
         */
        public int timeout;

        private ConnectionConfigBuilder() {
            timeout = ConnectionConfig.defaultTimeout;
        }

        ConnectionConfigBuilder(byte ignored) {
            this();
        }

        public final ConnectionConfig create() {
            return new ConnectionConfig(this, (byte) 0);
        }

        @Override
        protected final ConnectionConfiguration.Builder getThis() {
            return this;
        }

        /**
         * Routing Smack's generic build() through create() makes that path also yield a
         * ConnectionConfig.
         */
        @Override
        public final ConnectionConfiguration build() {
            return create();
        }
    }
}

-- Configuration of Debian's prosody as the GIS XMPP server that com.syvivel.xmpplib (Smack 4.3, plain TCP)
-- logs in to: server.gis.GisServer starts it with PROSODY_DATA and PROSODY_PLUGINS set to a folder of its own
-- (holding copies of this file and mod_gis_report.lua), and registers the PNAS users (pnas.json) and the GIS
-- locator's account (server.gis.GisLocator, gislocator@127.0.0.1) with prosodyctl; mod_gis_report pushes the
-- report settings to each client.
data_path = ENV_PROSODY_DATA
pidfile = ENV_PROSODY_DATA .. "/prosody.pid"
certificates = ENV_PROSODY_DATA
plugin_paths = { ENV_PROSODY_PLUGINS }
log = { info = ENV_PROSODY_DATA .. "/prosody.log" }
modules_enabled = { "saslauth", "ping", "gis_report" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = {}
-- The client offers no TLS and logs in with SASL PLAIN: Smack sends the user's number and, as the
-- password, its null ("null"), which is what prosodyctl registers.
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
disable_sasl_mechanisms = { "SCRAM-SHA-1", "SCRAM-SHA-256", "DIGEST-MD5" }
authentication = "internal_plain"
-- What the GIS server tells each client: report positions (1) every 30 s, at any distance.
gis_report = { GISRptSwt = "1", GISRptPrd = "30", GISRptDis = "0" }

VirtualHost "127.0.0.1"

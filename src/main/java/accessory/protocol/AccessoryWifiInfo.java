/*
 * Mutable record of an accessory's Wi-Fi state: result code, mode, SSID and key strings with the
 * integer fields paired with them, an IP string with its length, frequency, signal, security,
 * status and the isMoto flag. Every int field starts at -1 except signal, which starts at 0, and
 * every string starts empty, so a value that was never set can be recognised. toString lists every
 * field except isMoto on one line.
 */
package accessory.protocol;

public final class AccessoryWifiInfo {
    public int result;
    public int mode;
    public int ssidNumber;
    public String ssid;
    public int keyNumber;
    public String key;
    public int ipLength;
    public String ip;
    public int frequency;
    public int signal;
    public int security;
    public int status;
    /** 1 when the mirror reports itself as the Moto model, -1 when it does not say. */
    public int isMoto = -1;

    public AccessoryWifiInfo() {
        this.result = -1;
        this.mode = -1;
        this.ssidNumber = -1;
        this.ssid = "";
        this.keyNumber = -1;
        this.key = "";
        this.ipLength = -1;
        this.ip = "";
        this.frequency = -1;
        this.signal = 0;
        this.security = -1;
        this.status = -1;
    }

    /**
     * Applies the same defaults first and then overwrites the first eight fields. Frequency,
     * signal, security and status keep their defaults until they are assigned directly.
     */
    public AccessoryWifiInfo(int result, int mode, int ssidNumber, String ssid, int keyNumber, String key, int ipLength, String ip) {
        this.result = -1;
        this.mode = -1;
        this.ssidNumber = -1;
        this.ssid = "";
        this.keyNumber = -1;
        this.key = "";
        this.ipLength = -1;
        this.ip = "";
        this.frequency = -1;
        this.signal = 0;
        this.security = -1;
        this.status = -1;
        this.result = result;
        this.mode = mode;
        this.ssidNumber = ssidNumber;
        this.ssid = ssid;
        this.keyNumber = keyNumber;
        this.key = key;
        this.ipLength = ipLength;
        this.ip = ip;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AccessaryWifiInfo{Result=" + this.result + ", Mode=" + this.mode + ", SSIDNumber=" + this.ssidNumber + ", SSID='" + this.ssid + "', KeyNumber=" + this.keyNumber + ", Key='" + this.key + "', IPLen=" + this.ipLength + ", IP='" + this.ip + "', Feq=" + this.frequency + ", Signal=" + this.signal + ", Security=" + this.security + ", Status=" + this.status + '}';
    }
}

/*
 * Plain record of a device's status, name length, name and MAC text. Both constructors first mark
 * values unset with -1 or an empty string. The four-argument constructor then fills all fields
 * except reserved, which stays -1. toString omits reserved.
 */
package accessory.protocol;

public final class DeviceInfo {
	
	
	public int status;
	public int nameLength;
	public String name;
	public String mac;
	public int reserved;
	
	public DeviceInfo() {
		status = -1;
		nameLength = -1;
		name = "";
		mac = "";
		reserved = -1;
	}
	
	public DeviceInfo(int status, int nameLength, String name, String mac) {
		this.status = -1;
		this.nameLength = -1;
		this.name = "";
		this.mac = "";
		reserved = -1;
		this.status = status;
		this.nameLength = nameLength;
		this.name = name;
		this.mac = mac;
		reserved = -1;
	}
	
	public final String toString() {
		return (new StringBuilder("Status：")).append(status).append(" NameLen:").append(nameLength).append(" Name:").append(name).append(" Mac:").append(mac).toString();
	}
}

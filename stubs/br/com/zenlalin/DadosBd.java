package br.com.zenlalin;

/**
 * Stand-in for the maker's database-settings holder (not served by any registry): the values that
 * SigmaConfiguration reads from the settings file.
 */
public class DadosBd {

	private String serverName;
	private String portNumber;
	private String databaseName;
	private String userName;
	private String password;

	public DadosBd(String serverName, String portNumber, String databaseName, String userName, String password) {
		this.serverName = serverName;
		this.portNumber = portNumber;
		this.databaseName = databaseName;
		this.userName = userName;
		this.password = password;
	}

	public String getServerName() {
		return serverName;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}
}

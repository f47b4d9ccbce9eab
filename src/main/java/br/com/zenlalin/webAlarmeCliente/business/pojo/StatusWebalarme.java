/*
 * Holds three independent boolean flags, habilitado, primeiraCarga and biHabilitado, with plain
 * getters and setters; none affects another here, and all three read false on a new instance until
 * set.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

public class StatusWebalarme {
    private boolean habilitado;
    private boolean primeiraCarga;
    private boolean biHabilitado;

    public boolean isHabilitado() {
        return habilitado;
    }

    public void setHabilitado(boolean habilitado) {
        this.habilitado = habilitado;
    }

    public boolean isPrimeiraCarga() {
        return primeiraCarga;
    }

    public void setPrimeiraCarga(boolean primeiraCarga) {
        this.primeiraCarga = primeiraCarga;
    }

	public boolean isBiHabilitado() {
		return biHabilitado;
	}

	public void setBiHabilitado(boolean biHabilitado) {
		this.biHabilitado = biHabilitado;
	}
}

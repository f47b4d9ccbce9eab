/*
 * Pairs a Long id with a name string.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

public class Viatura {

    private Long id;
    private String nmViatura;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNmViatura() {
        return nmViatura;
    }

    public void setNmViatura(String nmViatura) {
        this.nmViatura = nmViatura;
    }

    /**
     * Prints both fields as they are, e.g. id 7 and name "V1" give Viatura{id=7, nmViatura=V1};
     * null fields print as null.
     */
    @Override
    public String toString() {
        return "Viatura{" + "id=" + id + ", nmViatura=" + nmViatura + '}';
    }
}

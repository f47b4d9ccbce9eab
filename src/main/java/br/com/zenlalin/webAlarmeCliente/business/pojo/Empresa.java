/*
 * Holds a company picked on the resend screen; the per-company send DAOs bind only its id, and
 * toString gives the label the company list shows.
 */
package br.com.zenlalin.webAlarmeCliente.business.pojo;

/**
 *
 * Modelo Empresa
 *
 * empresa escolhida na tela de reenvio
 *
 */
public class Empresa {

    private Long id;
    private String fantasia;

    /**
     *
     * @return id (CD_EMPRESA)
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    /**
     * Texto mostrado na lista de empresas: o nome fantasia.
     */
    @Override
    public String toString() {
        // A null trade name is returned as is, and a list's toString then prints it as null.
        return fantasia;
    }
}

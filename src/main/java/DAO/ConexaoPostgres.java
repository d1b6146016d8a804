package DAO;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConexaoPostgres {
    static final String URL = "jdbc:postgresql://localhost:5432/jogo";
    static final String USUARIO = "postgres";
    static final String SENHA = "postgres";

    static Connection conexao;

    /**
     * Opens the connection on the first call and hands the same one back after; a closed one is
     * opened again. An SQLException reaches the caller.
     */
    public static Connection getConexao() throws SQLException {
        if (conexao == null || conexao.isClosed()) {
            conexao = DriverManager.getConnection(URL, USUARIO, SENHA);
        }
        return conexao;
    }
}

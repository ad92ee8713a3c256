-- Stand-in for ClickHouse's system.contributors, for H2; run on every new connection, so idempotent.
CREATE SCHEMA IF NOT EXISTS system;
CREATE TABLE IF NOT EXISTS system.contributors (name VARCHAR(255) PRIMARY KEY);
MERGE INTO system.contributors KEY(name) VALUES ('Ada Lovelace'), ('Alan Turing'), ('Grace Hopper');

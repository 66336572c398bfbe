package app.di;

/**
 * The module declaration that registers the database and hands itself to DatabaseModule. It holds
 * nothing DatabaseModule reads: the database's Context comes from Koin's androidContext.
 */
public interface DatabaseOwner {
}

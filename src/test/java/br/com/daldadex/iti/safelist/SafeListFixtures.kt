/*
 * Supplies canned safe-list domain objects and two recording fakes for tests. The page builders
 * make new objects on each call, and their defaults share the account id "acc-9" between the home
 * page and the key page, so a test can change one argument and leave the rest consistent.
 * Repository answers with whatever its replaceable lambdas return and appends one text line per
 * call to calls. A test can therefore make a single operation throw and then assert which
 * repository calls happened, with which arguments. Router records each deep link instead of
 * opening it and ignores the Context it is given.
 */
package br.com.daldadex.iti.safelist

import android.content.Context
import br.com.daldadex.iti.safelist.domain.bo.CardBO
import br.com.daldadex.iti.safelist.domain.bo.ContactBO
import br.com.daldadex.iti.safelist.domain.bo.DeeplinkBO
import br.com.daldadex.iti.safelist.domain.bo.DocumentBO
import br.com.daldadex.iti.safelist.domain.bo.DocumentTypeBO
import br.com.daldadex.iti.safelist.domain.bo.ExclusionPageBO
import br.com.daldadex.iti.safelist.domain.bo.HomeBO
import br.com.daldadex.iti.safelist.domain.bo.IlustraBO
import br.com.daldadex.iti.safelist.domain.bo.InputKeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.SafeListPageBO
import br.com.daldadex.iti.safelist.domain.bo.SuccessPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ConfirmationPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.InputContactPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageItemBO
import br.com.daldadex.iti.safelist.domain.bo.validation.NoKeyPageBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationBO
import br.com.daldadex.iti.safelist.domain.bo.validation.ValidationRequestBO
import br.com.daldadex.iti.safelist.domain.repository.SafeListRepository
import br.com.daldadex.iti.safelist.routes.external.SafeListExternalRouter
import br.com.daldadex.iti.safelist.utils.Triple

/** Pages as the server would send them, and a repository and router that record their calls. */
object SafeListFixtures {
    /**
     * This one instance is the whole default contact list of home().
     */
    val contact = ContactBO("c-1", "Maria Souza", "CPF", "111.444.777-35")

    /**
     * Pass emptyList() to build a home whose safe-list page has no contacts; the input-key page,
     * the exclusion page and the account id stay the same.
     */
    fun home(contacts: List<ContactBO> = listOf(contact)) = HomeBO(
        SafeListPageBO(
            "Lista segura", "Contatos que recebem acima do limite", "Nenhum contato ainda",
            "Adicionar contato", "add", DeeplinkBO("iti://faq/safelist"), contacts
        ),
        InputKeyPageBO("Digite a chave Pix", "Chave Pix", "arrowRight", DeeplinkBO("iti://faq/pix")),
        ExclusionPageBO("Excluir contato?", "Ele deixa a sua lista segura", "Excluir"),
        "acc-9"
    )

    /**
     * The default matches the account id in home(), so a flow that takes the account from home and
     * one that takes it from the key page agree unless a test passes another value.
     */
    fun keyPage(accountId: String = "acc-9") = KeyPageBO(
        "Confirme o contato", "João Lima", "Adicionar", "Confira os dados", "warning",
        DocumentBO(DocumentTypeBO.CPF, "111.444.777-35"),
        listOf(KeyPageItemBO("CPF", "***.444.777-**")),
        accountId
    )

    /**
     * Only the flag varies: the no-key, input-contact, confirmation and key pages are built the
     * same way for either value, so a test picks the branch through hasKey alone.
     */
    fun validation(hasKey: Boolean) = ValidationBO(
        hasKey,
        NoKeyPageBO("Chave não encontrada", "Adicione pelo CPF ou CNPJ", "Usar CPF ou CNPJ", "Tentar de novo", IlustraBO("unknown_token")),
        InputContactPageBO("Dados do contato", "CPF ou CNPJ", "Nome", "arrowRight", "Continuar", DeeplinkBO("iti://faq/doc")),
        ConfirmationPageBO("Confirme o contato", "CPF", "Confira os dados", "warning", "Editar", "Adicionar"),
        keyPage()
    )

    /**
     * One shared instance: Repository.change returns it, and the parcel test compares the
     * unparcelled copy against it.
     */
    val successPage = SuccessPageBO(
        "Contato adicionado", "unknown_token",
        Triple(CardBO("Ver lista", "list", "iti://safelist"), CardBO("Pix", "pix", "iti://pix"), CardBO("Início", "home", "iti://home"))
    )

    /**
     * Each var lambda can be replaced in a test, for example with one that throws, to make the
     * matching suspend call fail; addContact and deleteContact both use change.
     */
    class Repository : SafeListRepository {
        var home: () -> HomeBO = { SafeListFixtures.home() }
        var validation: (ValidationRequestBO) -> ValidationBO = { SafeListFixtures.validation(true) }
        var change: () -> SuccessPageBO = { successPage }
        // One space-separated entry per call, in call order; for example addContact("a", "n",
        // "CPF", "1") appends "add a n CPF 1".
        val calls = mutableListOf<String>()

        override suspend fun fetchHome(): HomeBO {
            // fetchHome records its entry before the lambda runs, so a throwing home lambda still
            // leaves "home" in calls; the other overrides record inside also, which runs only
            // after their lambda has returned.
            calls += "home"
            return home()
        }
        override suspend fun validatePixKey(request: ValidationRequestBO): ValidationBO =
            validation(request).also { calls += "validate ${request.accountId} ${request.key}" }
        override suspend fun addContact(accountId: String, name: String, documentType: String, documentValue: String): SuccessPageBO =
            change().also { calls += "add $accountId $name $documentType $documentValue" }
        override suspend fun deleteContact(accountId: String, contactId: String): SuccessPageBO =
            change().also { calls += "delete $accountId $contactId" }
    }

    class Router : SafeListExternalRouter {
        /**
         * Deep links in the order they were requested.
         */
        val opened = mutableListOf<String>()
        override fun openDeeplink(context: Context, deepLink: String) {
            opened += deepLink
        }
    }
}
